// Stand-in for the B4A runtime (no registry serves it): a repeating timer on the main looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** While enabled, raises "eventname_tick" on its BA every interval milliseconds. */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (enabled) {
                // Scheduled before the event, so a handler that disables the timer cancels it.
                BA.handler.postDelayed(this, interval);
                ba.raiseEvent(Timer.this, eventName + "_tick");
            }
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName;
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            BA.handler.postDelayed(tick, interval);
        } else {
            BA.handler.removeCallbacks(tick);
        }
    }
}

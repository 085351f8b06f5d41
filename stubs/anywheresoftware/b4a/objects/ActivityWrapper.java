// Stand-in for the B4A runtime (no registry serves it): the activity's root panel.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/** Its width and height are the display's, in pixels. */
public class ActivityWrapper extends PanelWrapper {
    /** Makes a root panel the content view of the activity (ba.context). */
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        ((Activity) ba.context).setContentView(getObject());
    }

    /**
     * Display size here; B4A's Activity reports its own area, without the system bars.
     */
    @Override
    public int getWidth() {
        return getObject().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getHeight() {
        return getObject().getResources().getDisplayMetrics().heightPixels;
    }

    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }
}

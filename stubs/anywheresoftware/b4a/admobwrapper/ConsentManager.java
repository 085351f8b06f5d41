// Stand-in for the AdMob consent SDK (no such service here): every info update succeeds and
// reports the request location as in the EEA or unknown.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class ConsentManager {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
    }

    public void RequestInfoUpdate(anywheresoftware.b4a.objects.collections.List publisherIds) {
        ba.raiseEventFromUI(this, eventName + "_infoupdated", true);
    }

    /**
     * Fixed here; the consent SDK reports the stored user choice.
     */
    public String getConsentState() {
        return "UNKNOWN";
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return true;
    }
}

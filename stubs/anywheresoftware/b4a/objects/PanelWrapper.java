// Stand-in for the B4A runtime (no registry serves it): a panel (BALayout) wrapper.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        wireClick(ba, view(), eventName);
    }
}

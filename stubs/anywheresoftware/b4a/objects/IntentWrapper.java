// Stand-in for the B4A runtime (no registry serves it): an Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** An intent for action, with data uri unless it is empty. */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.isEmpty() ? null : Uri.parse(uri)));
    }

    public void SetType(String type) {
        getObject().setType(type);
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof String) {
            getObject().putExtra(name, (String) value);
        } else {
            getObject().putExtra(name, (java.io.Serializable) value);
        }
    }

    /** Replaces the intent with a chooser for it. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}

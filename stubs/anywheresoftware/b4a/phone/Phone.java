// Stand-in for the B4A runtime (no registry serves it): the Phone library's PhoneIntents.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {
    public static class PhoneIntents {
        /** An ACTION_VIEW intent for url. */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}

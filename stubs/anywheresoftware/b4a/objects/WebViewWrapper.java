// Stand-in for the B4A runtime (no registry serves it): a WebView wrapper.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    public void Initialize(BA ba, String eventName) {
        // Here JavaScript and zoom keep Android's defaults (off); B4A's WebView enables both.
        setObject(new WebView(ba.context));
        wireClick(ba, view(), eventName);
    }

    /** Shows html; relative links resolve against the app's assets. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }
}

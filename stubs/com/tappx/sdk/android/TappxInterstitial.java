// Stand-in for the Tappx ads SDK (no ad service here): a load always succeeds on the main looper
// and show() calls the listener as a shown and dismissed ad would.
package com.tappx.sdk.android;

import android.os.Handler;
import android.os.Looper;

public class TappxInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TappxInterstitialListener listener;
    private boolean ready;

    /**
     * The context and app key are ignored in this stub, whereas the Tappx SDK requests its ads
     * under that key.
     */
    public TappxInterstitial(android.content.Context context, String appKey) {
    }

    public void setListener(TappxInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onInterstitialLoaded(this);
        });
    }

    public void show() {
        if (ready) {
            ready = false;
            listener.onInterstitialShown(this);
            listener.onInterstitialDismissed(this);
        }
    }
}

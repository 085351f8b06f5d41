// Stand-in for the Tappx ads SDK (no ad service here): the listener the interstitial calls.
package com.tappx.sdk.android;

public interface TappxInterstitialListener {
    void onInterstitialLoaded(TappxInterstitial interstitial);

    void onInterstitialShown(TappxInterstitial interstitial);

    void onInterstitialDismissed(TappxInterstitial interstitial);
}

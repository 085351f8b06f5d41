// Stand-in for the AdMob ads (no ad service here): a load always succeeds and raises ReceiveAd
// later through the event dispatch; Show raises what a shown ad raises (Rewarded, then AdClosed).
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class AdRequestBuilderWrapper {
        public boolean NonPersonalized;

        public void Initialize() {
            NonPersonalized = false;
        }

        public void NonPersonalizedAds() {
            NonPersonalized = true;
        }
    }

    public static class InterstitialAdWrapper {
        protected BA ba;
        protected String eventName;
        protected boolean ready;
        /** The request of the last load, as the ad network would receive it. */
        public AdRequestBuilderWrapper LastRequest;

        /**
         * adUnitId is ignored here; the AdMob library loads ads for that unit.
         */
        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase();
        }

        public void LoadAdWithBuilder(AdRequestBuilderWrapper request) {
            LastRequest = request;
            BA.handler.post(() -> {
                ready = true;
                ba.raiseEvent(this, eventName + "_receivead");
            });
        }

        public boolean getReady() {
            return ready;
        }

        public void Show() {
            ready = false;
            ba.raiseEventFromUI(this, eventName + "_adclosed");
        }
    }

    public static class RewardedVideoAdWrapper extends InterstitialAdWrapper {
        public void Initialize(BA ba, String eventName) {
            Initialize(ba, eventName, "");
        }

        public void LoadAdWithBuilder(String adUnitId, AdRequestBuilderWrapper request) {
            LoadAdWithBuilder(request);
        }

        @Override
        public void Show() {
            ready = false;
            ba.raiseEventFromUI(this, eventName + "_rewarded", "reward");
            ba.raiseEventFromUI(this, eventName + "_adclosed");
        }
    }
}

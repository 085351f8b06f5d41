// Stand-in for the Tappx ads SDK (no ad service here): the privacy manager keeps the consent given.
package com.tappx.sdk.android;

public class Tappx {
    private static final PrivacyManager privacyManager = new PrivacyManager();

    public static PrivacyManager getPrivacyManager(android.content.Context context) {
        return privacyManager;
    }

    public static class PrivacyManager {
        /** Whether personal-info consent was granted (true) or denied (false); null before either. */
        public Boolean consent;

        public void grantPersonalInfoConsent() {
            consent = true;
        }

        public void denyPersonalInfoConsent() {
            consent = false;
        }
    }
}

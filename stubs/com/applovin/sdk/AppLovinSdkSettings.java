// Stand-in for the AppLovin SDK's settings (see AppLovinSdk): plain values, read by nothing here.
package com.applovin.sdk;

import android.net.Uri;

public class AppLovinSdkSettings {
    private String userIdentifier;
    private boolean muted;
    private final TermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings = new TermsAndPrivacyPolicyFlowSettings();

    public static class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled;
        private Uri privacyPolicyUri;
        private Uri termsOfServiceUri;

        /**
         * Only stored here; in the SDK, enabling it shows the terms and privacy flow when the SDK
         * initializes.
         */
        public void setEnabled(boolean enabled) { this.enabled = enabled; }

        public boolean isEnabled() { return enabled; }

        public Uri getPrivacyPolicyUri() { return privacyPolicyUri; }

        public void setPrivacyPolicyUri(Uri uri) { privacyPolicyUri = uri; }

        public Uri getTermsOfServiceUri() { return termsOfServiceUri; }

        public void setTermsOfServiceUri(Uri uri) { termsOfServiceUri = uri; }
    }

    public void setUserIdentifier(String userIdentifier) { this.userIdentifier = userIdentifier; }

    public String getUserIdentifier() { return userIdentifier; }

    public boolean isMuted() { return muted; }

    public void setMuted(boolean muted) { this.muted = muted; }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() { return termsAndPrivacyPolicyFlowSettings; }
}

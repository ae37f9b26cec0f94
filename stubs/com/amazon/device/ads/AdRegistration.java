// Stand-in for Amazon Publisher Services' registration (com.amazon.android:aps-sdk), which can't be
// had here: it keeps the values the app sets and registers nothing.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static String appKey;
    private static String[] mraidVersions = new String[0];
    private static MRAIDPolicy mraidPolicy;

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        AdRegistration.appKey = appKey;
        return new AdRegistration();
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidVersions = versions;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }
}

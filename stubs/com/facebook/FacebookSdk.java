// Stand-in for the Facebook SDK's settings holder com.facebook.FacebookSdk (facebook-core), which
// can't be had here. It keeps the flags the app sets and initializes nothing; the application
// context is the application the app registered at start. isDebugEnabledField and
// isFullyInitialized are private in the SDK (set through setIsDebugEnabled and fullyInitialize,
// which the app's code inlines), so the stand-in makes them public.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    /** The SDK object's instance (read bare where the app inlined Utility.logd). */
    public static final FacebookSdk INSTANCE = new FacebookSdk();

    /** The SDK's debug-logging switch. */
    public static volatile boolean isDebugEnabledField = false;

    /** Set by fullyInitialize. */
    public static boolean isFullyInitialized = false;

    private static volatile String applicationId;

    private static Executor executor;

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return com.google.android.play.core.appupdate.IIILLlIi1IilI_2.i1iL1ILlll1lL;
    }

    /** Remembers the application id from the manifest, if there is one. */
    public static synchronized void sdkInitialize(Context context) {
        if (applicationId == null) {
            String id;
            try {
                android.content.pm.ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                id = info.metaData != null ? info.metaData.getString("com.facebook.sdk.ApplicationId") : null;
            } catch (Exception e) {
                id = null;
            }
            applicationId = id;
        }
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** Only developer errors are logged, and only with debug logging on. */
    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return isDebugEnabledField && behavior == LoggingBehavior.DEVELOPER_ERRORS;
    }
}

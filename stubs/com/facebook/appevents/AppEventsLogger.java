// Stand-in for the Facebook SDK's app-events logger (com.facebook.appevents.AppEventsLogger,
// facebook-core), which can't be had here: a logger wrapping its implementation, and activateApp.
// loggerImpl is private in the SDK (the app's code inlines the logger's calls); the stand-in makes
// it public.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public final class AppEventsLogger {

    /** The logger's implementation. */
    public final AppEventsLoggerImpl loggerImpl = new AppEventsLoggerImpl();

    public AppEventsLogger(Context context) {
    }

    /** activateApp(application, applicationId): the stand-in tracks no activity. */
    public static void activateApp(Application application, String applicationId) {
    }
}

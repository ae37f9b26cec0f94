/*
 * Implements LogSink with a call that checks whether the FirebaseCrashlytics tag is loggable at
 * DEBUG level.
 */
package app.crashlog;

import app.background.tasks.ConfigValue;

import android.util.Log;

public final class CrashlyticsLogSink implements LogSink {
    @Override
    public final void log(ConfigValue message) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }
}

/*
 * Holds process-wide static state: a cached thread pool that execute hands tasks to,
 * initialization and debug flags, shared preferences, the application context and one shared
 * lifecycle monitor created at class load.
 */
package com.dravavo.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor and SDK-wide static state.
 */
public abstract class BackgroundExecutor {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        if (executor != null) {
            executor.execute(task);
        }
    }

    public static boolean initialized = false;
    public static boolean debugEnabled = false;
    public static SharedPreferences prefs;

    public static Context appContext;
    public static final AppLifecycleMonitor monitor = new AppLifecycleMonitor();
}

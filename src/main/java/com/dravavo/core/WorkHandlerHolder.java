/*
 * Starts one shared work thread at class load and binds a Handler to its looper.
 */
package com.dravavo.core;

import android.os.Handler;

public abstract class WorkHandlerHolder {
    public static final LogLevelConfig workThread;

    static {
        LogLevelConfig thread = new LogLevelConfig("work-handler", 1);
        thread.start();
        // getLooper is called after start, so the thread has its looper when the Handler is built.
        thread.handler = new Handler(thread.getLooper());
        workThread = thread;
    }
}

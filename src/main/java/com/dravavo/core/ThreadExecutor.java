/*
 * Executor with two modes. Mode 0 posts each command to a main-looper Handler, which is stored in
 * MainHandlerHolder and created on first use. Any other mode runs the command at once on the
 * calling thread. DIRECT is a shared instance in mode 1.
 */
package com.dravavo.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public static final ThreadExecutor DIRECT = new ThreadExecutor(1);
    public final int mode;

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                // Lazily create the shared main-thread handler, then post to it
                if (MainHandlerHolder.mainHandler == null) {
                    synchronized (MainHandlerHolder.class) {
                        if (MainHandlerHolder.mainHandler == null) {
                            MainHandlerHolder.mainHandler = new Handler(Looper.getMainLooper());
                        }
                    }
                }
                // post returns at once, and the command later runs on the main thread in queue
                // order.
                MainHandlerHolder.mainHandler.post(command);
                break;
            default:
                // Runs synchronously, so any exception from the command reaches the caller of
                // execute.
                command.run();
                break;
        }
    }
}

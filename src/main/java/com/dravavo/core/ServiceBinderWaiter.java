/*
 * Turns an asynchronous service connection into a blocking call: onServiceConnected puts the
 * binder into a one-slot queue and awaitBinder takes it, waiting until it arrives.
 */
package com.dravavo.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderWaiter implements ServiceConnection {
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
    public boolean bound = false;

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    public final IBinder awaitBinder() throws InterruptedException {
        // Each instance can be awaited once; a second call throws IllegalStateException.
        if (bound) {
            throw new IllegalStateException();
        } else {
            bound = true;
            return (IBinder) binderQueue.take();
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // If the slot is still full, put waits for a take; an interrupt drops the binder.
            binderQueue.put(binder);
        } catch (InterruptedException ignored) {
        }
    }
}

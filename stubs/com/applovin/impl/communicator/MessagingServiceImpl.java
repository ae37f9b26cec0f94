// Stand-in for the AppLovin SDK's communicator messaging service, which can't be had here; only
// the thread factory PoolThreadFactory(1) calls is kept: a plain daemon thread.
package com.applovin.impl.communicator;

public final class MessagingServiceImpl {
    public static Thread createThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }
}

// Stand-in for the InMobi SDK's thread factories, which can't be had here; PoolThreadFactory(2)
// and its default kind call these two: plain threads for the runnable.
package com.inmobi.media;

public final class MediaThreads {
    public static Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }

    public static Thread newDefaultThread(Runnable runnable) {
        return new Thread(runnable);
    }
}

/*
 * Creates threads in a way chosen by $kind. Kind 0 makes threads named from a shared counter, and
 * the other kinds delegate to external factory methods.
 */
package app.threads;

import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.MediaThreads;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {
    public final int $kind;

    public PoolThreadFactory(int i) {
        this.$kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        switch (this.$kind) {
            case 0:
                // Names run SharedPool:1, SharedPool:2 and so on, because incrementAndGet adds one
                // to a counter that starts at zero before returning it.
                return new Thread(r, "SharedPool:" + ThreadPools.threadCounter.incrementAndGet());
            case 1:
                return MessagingServiceImpl.createThread(r);
            case 2:
                return MediaThreads.newThread(r);
            default:
                return MediaThreads.newDefaultThread(r);
        }
    }
}

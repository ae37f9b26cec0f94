package app.threads;

import app.coroutines.AppInitTask;
import lazy.DispatcherFactory;
import lazy.LazyValue2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThreadPools {
    public static final LazyValue2 sharedPool = DispatcherFactory.create(new AppInitTask(2));
    /**
     * Numbers the threads made by PoolThreadFactory kind 0; incrementAndGet makes the first number
     * 1.
     */
    public static final AtomicInteger threadCounter = new AtomicInteger();
}

package app.lifecycle;

import app.coroutines.AppInitTask;
import lazy.DispatcherFactory;
import lazy.LazyValue2;

public abstract class Schedulers {
    public static final LazyValue2 ioScheduler;
    public static final LazyValue2 cpuScheduler;

    static {
        LazyValue2 lazyValue2ImplCreate = DispatcherFactory.create(new AppInitTask(5));
        ioScheduler = lazyValue2ImplCreate;
        cpuScheduler = DispatcherFactory.create(new AppInitTask(6));
    }
}

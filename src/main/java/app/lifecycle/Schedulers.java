/*
 * Holds two lazily created values, each built on first access by an AppInitTask, using kind codes
 * 5 and 6.
 */
package app.lifecycle;

import app.coroutines.AppInitTask;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class Schedulers {
    public static final Lazy ioScheduler;
    public static final Lazy cpuScheduler;

    static {
        Lazy lazyValue2ImplCreate = LazyKt.lazy(new AppInitTask(5));
        ioScheduler = lazyValue2ImplCreate;
        cpuScheduler = LazyKt.lazy(new AppInitTask(6));
    }
}

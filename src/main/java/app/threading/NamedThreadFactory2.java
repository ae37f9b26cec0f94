/*
 * Creates threads from a stored name and daemon flag by passing them, with the runnable, to one of
 * three helper calls chosen by variant. The fields are final, so each factory keeps its behaviour
 * for its whole lifetime.
 */
package app.threading;

import com.applovin.shadow.okhttp3.internal.Util;
import com.yandex.mobile.ads.impl.n92;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final boolean daemon;
    public final String threadName;
    public final int variant;

    public NamedThreadFactory2(String str, boolean z, int i) {
        this.variant = i;
        this.threadName = str;
        this.daemon = z;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Variants 0 and 1 choose the first two helpers; every other value, including negatives,
        // uses the third.
        switch (this.variant) {
            case 0:
                return Util.i1iL1ILlll1lL(this.threadName, this.daemon, runnable);
            case 1:
                return _UtilJvmKt.i1lLLiILI(this.threadName, this.daemon, runnable);
            default:
                return n92.i1lLLiILI(this.threadName, this.daemon, runnable);
        }
    }
}

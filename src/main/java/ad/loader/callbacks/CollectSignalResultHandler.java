/*
 * Implements both q and r and forwards either result, a t or an m, to AdLoader.b with the stored
 * signal callback. The compile-time type of the argument decides which b overload runs.
 */
package ad.loader.callbacks;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.internal.context.q;
import com.five_corp.ad.internal.context.r;
import com.five_corp.ad.internal.context.t;
import com.five_corp.ad.internal.m;

public final class CollectSignalResultHandler  implements q, r {

    public final AdLoader loader;

    public final AdLoader.CollectSignalCallback callback;


    public CollectSignalResultHandler(AdLoader loader, AdLoader.CollectSignalCallback callback) {
        this.loader = loader;
        this.callback = callback;

    }


    @Override
    public void a(t instance) {
        this.loader.b(this.callback, instance);
    }

    @Override
    public void a(m instance) {
        this.loader.b(this.callback, instance);
    }
}

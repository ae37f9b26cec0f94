/*
 * Holds six untyped values and forwards them, with the single argument it receives, to a loader
 * method. Each callback method casts the same six fields to different types, so an instance works
 * only for the interface whose types match what the constructor received. The q callback passes
 * its t value to AdLoader.a, and the d6.a callback passes its map to v.a's a.
 */
package ad.loader.callbacks;

import android.content.Context;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.BidData;
import com.five_corp.ad.h;
import com.five_corp.ad.i;
import com.five_corp.ad.internal.ad.b;
import com.five_corp.ad.internal.context.g;
import com.five_corp.ad.internal.context.q;
import com.five_corp.ad.internal.context.t;
import com.my.target.d6;
import com.my.target.h6;
import com.my.target.j;
import com.my.target.v;

import java.util.Map;

// Serves two unrelated callback interfaces; the stored objects are cast differently in each.
public final class AdLoadCallbackAdapter  implements q, d6.a {

    public final Object loader;

    public final Object target;

    public final Object bidData;

    public final Object context;

    public final Object listener;
    public final Object loadCallback;

    public AdLoadCallbackAdapter(Object loader, Object target, Object bidData, Object context, Object listener, Object loadCallback) {
        this.loader = loader;
        this.target = target;
        this.bidData = bidData;
        this.context = context;
        this.listener = listener;
        this.loadCallback = loadCallback;

    }


    /**
     * The casts throw ClassCastException for non-null fields if the constructor received objects
     * meant for the map callback.
     */
    @Override
    public void a(t instance) {
        ((AdLoader) this.loader).a((b) this.target, (BidData) this.bidData, (g) this.context, (h) this.listener, (i) this.loadCallback, instance);
    }

    /**
     * Here loader must be a v.a, and the listener field carries the Android Context.
     */
    @Override
    public void a(Map map) {
        ((v.a) this.loader).a((String) this.target, (j) this.bidData, (h6) this.context, (Context) this.listener, (v.b)
                this.loadCallback, map);
    }
}

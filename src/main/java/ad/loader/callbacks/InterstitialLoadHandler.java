/*
 * Callback that returns an incoming i value to the stored AdLoader with the interstitial callback.
 * Kind 0 calls AdLoader.b and any other kind calls AdLoader.a, the reverse of the banner, native
 * and reward handlers.
 */
package ad.loader.callbacks;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;
import com.five_corp.ad.internal.context.i;

public final class InterstitialLoadHandler  implements h {

    public final int kind;

    public final AdLoader loader;

    public final AdLoader.LoadInterstitialAdCallback callback;


    public InterstitialLoadHandler(AdLoader loader, AdLoader.LoadInterstitialAdCallback callback, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.callback = callback;

    }


    @Override
    public final void a(i instance) {
        switch (this.kind) {
            case 0:
                this.loader.b(this.callback, instance);
                break;
            default:
                this.loader.a(this.callback, instance);
        }

    }
}

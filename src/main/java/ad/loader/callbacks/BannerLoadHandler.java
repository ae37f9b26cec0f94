/*
 * Callback that hands an incoming i value back to the stored AdLoader together with the banner
 * callback and slot id. Kind 0 calls AdLoader.a and any other kind calls AdLoader.b.
 */
package ad.loader.callbacks;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;
import com.five_corp.ad.internal.context.i;

public final class BannerLoadHandler  implements h {

    public final int kind;

    public final AdLoader loader;

    public final AdLoader.LoadBannerAdCallback callback;

    public final int slotId;


    public BannerLoadHandler(AdLoader loader, AdLoader.LoadBannerAdCallback callback, int id, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.callback = callback;
        this.slotId = id;

    }


    @Override
    public final void a(i instance) {
        switch (this.kind) {
            case 0:
                this.loader.a(this.callback, this.slotId, instance);
                break;
            // Any kind other than 0, including negative values, ends up here.
            default:
                this.loader.b(this.callback, this.slotId, instance);
        }

    }
}

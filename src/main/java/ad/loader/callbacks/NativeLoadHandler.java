/*
 * Callback that sends an incoming i value back to the stored AdLoader along with the native-ad
 * callback and slot id. Kind 0 calls AdLoader.a and any other kind calls AdLoader.b, the same
 * routing as the banner handler.
 */
package ad.loader.callbacks;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;
import com.five_corp.ad.internal.context.i;

public final class NativeLoadHandler implements h {
    public final int kind;
    public final AdLoader loader;
    public final AdLoader.LoadNativeAdCallback callback;
    public final int slotId;
    public NativeLoadHandler(AdLoader loader, AdLoader.LoadNativeAdCallback callback, int id, int kind) {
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
            default:
                this.loader.b(this.callback, this.slotId, instance);
        }

    }
}

/*
 * Callback that forwards an incoming i value to the stored AdLoader with the reward callback. It
 * calls AdLoader.a for kind 0 and AdLoader.b otherwise, and unlike the banner and native handlers
 * it carries no slot id.
 */
package ad.loader.callbacks;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;
import com.five_corp.ad.internal.context.i;

public final class RewardLoadHandler  implements h {

    public final int kind;

    public final AdLoader loader;

    public final AdLoader.LoadRewardAdCallback callback;


    public RewardLoadHandler(AdLoader loader, AdLoader.LoadRewardAdCallback callback, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.callback = callback;

    }


    @Override
    public final void a(i instance) {
        switch (this.kind) {
            case 0:
                this.loader.a(this.callback, instance);
                break;
            default:
                this.loader.b(this.callback, instance);
        }

    }
}

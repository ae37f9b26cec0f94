/*
 * Runnable that passes the stored signal callback and b value to a static AdLoader method:
 * AdLoader.a for kind 0 and AdLoader.b for any other kind.
 */
package ad.loader.callbacks;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.internal.util.b;

public final class CollectSignalTask  implements Runnable {

    public final int kind;

    public final AdLoader.CollectSignalCallback callback;

    public final b task;


    public CollectSignalTask(AdLoader.CollectSignalCallback callback, b task, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.task = task;

    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdLoader.a(this.callback, this.task);
                break;
            default:
                AdLoader.b(this.callback, this.task);
        }

    }
}

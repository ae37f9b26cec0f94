/*
 * Runnable that, when run, makes one no-argument call on the stored ad object, chosen by kind: 0
 * calls j, 1 calls n, and any other value calls g.
 */
package ad.loader.callbacks;

import com.five_corp.ad.f;

public final class AdLifecycleTask  implements Runnable {

    public final int kind;

    public final f ad;


    public AdLifecycleTask(f ad, int kind) {
        this.kind = kind;
        this.ad = ad;

    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.ad.j();
                break;
            case 1:
                this.ad.n();
                break;
            default:
                this.ad.g();
        }

    }
}

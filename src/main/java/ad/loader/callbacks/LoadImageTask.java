/*
 * Runnable that passes the stored image callback to one of four static FiveAdNative methods chosen
 * by kind: 0 to a, 1 to b, 2 to c, and any other value to d.
 */
package ad.loader.callbacks;

import com.five_corp.ad.FiveAdNative;

public final class LoadImageTask implements Runnable {

    public final int kind;
    public final FiveAdNative.LoadImageCallback callback;

    public LoadImageTask(FiveAdNative.LoadImageCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FiveAdNative.a(this.callback);
                break;
            case 1:
                FiveAdNative.b(this.callback);
                break;
            case 2:
                FiveAdNative.c(this.callback);
                break;
            default:
                FiveAdNative.d(this.callback);
        }

    }
}

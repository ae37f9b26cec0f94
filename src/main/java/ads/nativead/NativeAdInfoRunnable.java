/*
 * Wraps a native ad and its ad info so they can run later as a Runnable. run passes both to one of
 * two static LevelPlayNativeAd methods, chosen by mode.
 */
package ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdInfoRunnable implements Runnable {

    public final int mode;
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdInfoRunnable(LevelPlayNativeAd levelPlayNativeAd,
            AdInfo adInfo, int mode) {
        this.mode = mode;
        this.nativeAd = levelPlayNativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LevelPlayNativeAd.IIILLlIi1IilI(this.nativeAd, this.adInfo);
                return;
            // Any mode other than 0, including negatives, reaches iilLiILi.
            default:
                LevelPlayNativeAd.iilLiILi(this.nativeAd, this.adInfo);
        }
    }
}

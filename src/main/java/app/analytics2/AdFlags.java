/*
 * Defines the ad-type bit flags, each a distinct power of two, plus two lazy values that
 * BannerWrapper computes on first use.
 */
package app.analytics2;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class AdFlags {
    // 广告类型位掩码常量
    public static final int FLAG_BANNER = 1;
    public static final int FLAG_INTERSTITIAL = 2;
    public static final int FLAG_REWARDED = 4;
    public static final int FLAG_NATIVE = 8;
    public static final int FLAG_APP_OPEN = 16;

    public static final Lazy enabledAdTypes =
            LazyKt.lazy(
                    new BannerWrapper(0)
            );

    /**
     * Evaluates to 29, the OR of every flag except FLAG_INTERSTITIAL (1|4|8|16).
     */
    public static final Lazy allAdTypes =
            LazyKt.lazy(
                    new BannerWrapper(1)
            );


}

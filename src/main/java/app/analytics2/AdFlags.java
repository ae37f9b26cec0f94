package app.analytics2;

import lazy.DispatcherFactory;
import lazy.LazyValue2;

public abstract class AdFlags {
    // 广告类型位掩码常量
    public static final int FLAG_BANNER = 1;
    public static final int FLAG_INTERSTITIAL = 2;
    public static final int FLAG_REWARDED = 4;
    public static final int FLAG_NATIVE = 8;
    public static final int FLAG_APP_OPEN = 16;

    /**
     * Its value comes from BannerWrapper(0): a list of all five flags.
     */
    public static final LazyValue2 enabledAdTypes =
            DispatcherFactory.create(
                    new BannerWrapper(0)
            );

    /**
     * Its value comes from BannerWrapper(1): an OR mask of enabledAdTypes without
     * FLAG_INTERSTITIAL.
     */
    public static final LazyValue2 allAdTypes =
            DispatcherFactory.create(
                    new BannerWrapper(1)
            );


}

/*
 * Disposable-effect result that hides the banner through the AdsManager instance when the
 * composition leaves. It skips a null instance.
 */
package ads.banner;

import androidx.compose.runtime.DisposableEffectResult;

import ads.core.AdsAdapter;
import ads.core.AdsManager;

public final class BannerDisposer implements DisposableEffectResult {
    @Override
    public final void dispose() {
        // Any error from the ads layer is swallowed so that disposing the composition never
        // throws.
        try {
            AdsAdapter ads = AdsManager.getInstance();
            if (ads != null) {
                ads.hideBanner();
            }
        } catch (Throwable ignored) {
        }
    }
}

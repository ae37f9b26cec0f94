// Written from its callers: BannerAd(modifier, placement), the banner ad that app/settings/CategoryPageScreen kind 2 shows
// under the watermark while its state is false (no file of the first commit holds it; that line calls it as
// BannerAdKt.BannerAd(modifier, placement, composer, 6), an explicit-composer call, taken through BannerAdCalls). The app's
// banner composable in this package is BannerView(modifier, backgroundColor) (BannerAd.kt): AdsManager.showBanner takes no
// placement, so the placement is kept but not used, and the background is left transparent. Reading, not certainty.
package ads.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

@Suppress("UNUSED_PARAMETER")
@Composable
fun BannerAd(modifier: Modifier, placement: String) {
    BannerView(modifier, Color.Transparent)
}

/** The explicit-composer form app/settings/CategoryPageScreen calls (imported there as BannerAdKt). */
object BannerAdCalls {
    fun BannerAd(modifier: Modifier, placement: String, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { ads.banner.BannerAd(modifier, placement) }
    }
}

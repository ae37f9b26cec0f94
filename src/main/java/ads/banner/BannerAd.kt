/*
 * Hosts a banner ad inside a FrameLayout that is built once and kept across recompositions. Unless
 * ads are disabled, it asks AdsManager to fill the container, then requests the background color,
 * and on leaving composition hands off to BannerDisposer.
 */
package ads.banner

import ads.core.AdsManager
import ads.core.getInstance
import app.ads3.BannerAdListener
import app.billing2.AppSettings
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BannerView(
    modifier: Modifier,
    backgroundColor: Color,
) {
    val context = LocalContext.current
    // The container is created once; the banner is requested and colored at that point only.
    val adContainer = remember {
        val container = FrameLayout(context)

        // When ads are disabled, the container is still returned, just empty.
        if (!AppSettings.adsDisabled) {
            // runCatching drops any exception, and a null manager skips the call, so a failed
            // request leaves an empty container.
            kotlin.runCatching {
                AdsManager.getInstance()?.showBanner(container, BannerAdListener)
            }
        }

        val backgroundArgb = backgroundColor.toArgb()
        // This runs even when ads are disabled. Because it sits inside remember, only the first
        // backgroundColor is applied, and later color changes never reach the banner.
        kotlin.runCatching {
            AdsManager.getInstance()?.updateBannerBackground(backgroundArgb)
        }

        container
    }

    // The factory returns the remembered container, not a new view.
    AndroidView(
        factory = { adContainer },
        modifier = modifier
    )

    // Leaving composition hides the banner.
    DisposableEffect(adContainer) {
        onDispose {
            BannerDisposer().dispose()
        }
    }
}

/*
 * Shows a centered logo image with a fixed height and full width only after the LoadMoreController
 * reports that there is no more content and it is not loading. The controller's flags and
 * watermarkAlpha are read through derivedStateOf, so recomposition happens only when the derived
 * value changes. The alpha is read while drawing, so a changing watermarkAlpha updates the image
 * without rebuilding the Box.
 */
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.loadmore.LoadMoreController
import app.callbacks.ResourceImage as DrawableImage

@Composable
fun LogoWatermark(layoutState: LoadMoreController, modifier: Modifier) {
    val noMoreContent = remember { derivedStateOf { layoutState.noMoreContent } }
    // Both conditions must hold: while isLoading is still true, the watermark stays hidden even if
    // noMoreContent is true.
    val showNoMoreContent = remember { derivedStateOf { noMoreContent.value && !layoutState.isLoading } }
    if (showNoMoreContent.value) {
        val watermarkAlpha = remember { derivedStateOf { layoutState.watermarkAlpha } }
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(dimensionResource(id = DimenIds.no_more_content_height)),
        ) {
            DrawableImage(
                DrawableRes.logo_watermask,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(
                        width = dimensionResource(id = DimenIds.logo_wartermask_width),
                        height = dimensionResource(id = DimenIds.logo_wartermask_height),
                    )
                    .graphicsLayer {
                        // This value is read inside the graphicsLayer block, so it is picked up in
                        // the draw layer instead of during composition.
                        alpha = watermarkAlpha.value
                    },
            )
        }
    }
}

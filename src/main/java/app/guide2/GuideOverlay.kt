/*
 * Draws one guide step on top of the screen: a puzzle piece bitmap and a finger image, layered in
 * a full-screen box. Both take their movement from the same translate state of the given
 * PlayGuideItem, and the finger adds its own offset, alpha and scale. The state values are read
 * inside graphicsLayer blocks, so changing them redraws the layers without rebuilding the images.
 */
@file:JvmName("GuideOverlay")

package app.guide2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.screen.ScreenMetrics

@Composable
@JvmName("Content")
fun renderGuideItem(guideItem: MutableState<PlayGuideItem?>){
    // Nothing is drawn while the state holds null; reading value here recomposes when another item
    // is set.
    val item = guideItem.value ?: return

    // Both children start centered, so each translation moves an image away from its own centered
    // spot.
    Box(modifier = Modifier.fillMaxSize(),  contentAlignment = Alignment.Center){
        Image(
            modifier = Modifier
                // pieceSize is in pixels; dividing by the screen density gives the size in dp
                .size(
                    width = item.pieceSize.width.dp / ScreenMetrics.density,
                    height = item.pieceSize.height.dp / ScreenMetrics.density
                )
                .graphicsLayer {
                    translationX = item.translate.value.x
                    translationY = item.translate.value.y
                    this.scaleX = item.pieceScale.value
                    this.scaleY = item.pieceScale.value
                    // A top-left origin makes scaling grow from the corner, so the translate still
                    // marks that corner.
                    this.transformOrigin = TransformOrigin(0f, 0f)
                },
            bitmap = item.pieceItem.image,
            contentDescription = null
        )

        ResourceImage(
            resId = DrawableRes.guide_finger_normal,
            modifier = Modifier
                .size(dimensionResource(DimenIds.guide_finger_size))
                .graphicsLayer {
                    this.alpha = item.fingerAlpha.value
                    this.scaleX = item.fingerScale.value
                    this.scaleY = item.fingerScale.value
                    // With translate (100, 50) and fingerOffset (20, 30), the finger moves by
                    // (120, 80) pixels.
                    translationX = item.translate.value.x + item.fingerOffset.value.x
                    translationY = item.translate.value.y + item.fingerOffset.value.y
                    this.transformOrigin = TransformOrigin(0f, 0f)
                },
            contentScale = ContentScale.Fit
        )
    }

}

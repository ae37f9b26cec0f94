/*
 * Draws the guide finger centered in a full-screen box, with its drawable, alpha, scale and offset
 * read from SelectGuideParams states, so changing those states animates the finger; a null params
 * draws nothing.
 */
package guide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.callbacks.ResourceImage
import app.dimen.DimenIds

/**
 * 选图页引导动画组件
 */
@Composable
fun SelectGuide(params: SelectGuideParams?) {
    if (params == null) return
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val fingerSize = dimensionResource(DimenIds.guide_finger_size)
        
        ResourceImage(
            resId = params.fingerRes.intValue,
            modifier = Modifier
                .size(fingerSize)
                .graphicsLayer {
                    // These states are read inside the graphicsLayer block, so a change to them
                    // updates only the layer and does not recompose the image.
                    alpha = params.fingerAlpha.value
                    scaleX = params.fingerScale.value
                    scaleY = params.fingerScale.value
                    translationX = params.fingerOffset.value.x
                    translationY = params.fingerOffset.value.y
                    // The pivot is the top-left corner, so scaling keeps that corner fixed at the
                    // translated point.
                    transformOrigin = TransformOrigin(0f, 0f)
                },
            contentScale = ContentScale.Crop
        )
    }
}

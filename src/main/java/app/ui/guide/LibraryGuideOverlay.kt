/*
 * Draws the guide finger image centered in the full available area, sized by a dimension resource.
 * The image goes through a graphics layer callback built from the parameters, and nothing is drawn
 * when the parameters are null.
 */
package app.ui.guide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.ui.bridge.LoadCallback

@Composable
fun GuideFinger(params: LibraryGuideParams?) {
    if (params == null) return
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val fingerSize = dimensionResource(id = DimenIds.guide_finger_size)
        // Keyed on params, so the layer callback is only rebuilt when a different params value
        // arrives, not on every recomposition.
        val afterDraw = remember(params) {
            LoadCallback(params, 7)
        }
        // The drawable id is read from Compose state, so changing fingerRes redraws the image.
        ResourceImage(
            resId = params.fingerRes.intValue,
            modifier = Modifier
                .size(fingerSize)
                .graphicsLayer(afterDraw),
            contentScale = ContentScale.Fit,
        )
    }
}

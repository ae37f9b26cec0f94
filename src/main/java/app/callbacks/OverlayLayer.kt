// Written from its callers: the overlay slot app/compose/lambdas/JourneyCompleteKt.kt draws its loading overlay in
// (OverlayLayer { LoadingOverlay(loading, finished) }); no file of the first commit holds it. Nothing shows its look, so
// it is the plainest layer: a full-size box holding the content.
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun OverlayLayer(content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.fillMaxSize(), content = content)
}

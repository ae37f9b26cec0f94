// Written from its callers: the container RewardDialogComposables case 16 (renderBackgroundMaskLayer) draws its overlay in (no file of the first commit holds it; nothing shows its look, so the plainest box holding its content).
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A box with [modifier] that shows [content]. */
@Composable
fun OverlayContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}

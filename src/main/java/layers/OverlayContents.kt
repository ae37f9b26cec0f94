// Written from its callers: the content singleton of RewardDialogComposables case 16 (renderBackgroundMaskLayer) (no file of the first commit holds it; by that name a background mask: a full-size box in the app's scrim colour).
package layers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.AppColors

/** The background mask layer's content. */
object OverlayContents {
    val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(Color(AppColors.scrim.toULong())))
    }
}

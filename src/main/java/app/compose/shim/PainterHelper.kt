// Written for app/update/VersionUpdateDialog.kt, which calls PainterHelper.painterResource(id = ...) from Kotlin: the
// first commit's app.callbacks.PainterHelper takes the composer as Java does; this is the Compose call it forwards to.
package app.compose.shim

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

object PainterHelper {
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)
}

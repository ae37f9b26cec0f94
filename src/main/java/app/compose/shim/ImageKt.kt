// Written from its callers: a Java facade of Compose's Image for the first commit's Java call Image(bitmap, modifier, composer,
// changed) (PieceItemContent2), the library's Image(ImageBitmap, ...) with its defaulted arguments left out (no content
// description); it forwards to androidx.compose.foundation.Image.
package app.compose.shim

import androidx.compose.foundation.Image as FoundationImage
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.invokeComposable

object ImageKt {
    @JvmStatic
    fun Image(bitmap: ImageBitmap, modifier: Modifier, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { FoundationImage(bitmap, null, modifier) }
    }
}

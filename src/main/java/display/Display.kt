// Written from its callers: the composable app.background.BannerWrapper cases 27/28 call as
// Display.Content(Modifier.fillMaxSize(), Sources.current(), composer, 6) (no file holds it; nothing in the tree builds those
// cases). Plainest form: a Box with the modifier it is given; the source it shows is lost.
package display

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

object Display {
    fun Content(modifier: Modifier, source: Any?, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { Box(modifier) }
    }
}

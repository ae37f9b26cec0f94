// Written from its callers: the composables app.background.BannerWrapper case 0 (BackgroundContent.Content(null, composer, 0),
// the content of a full-size Box) and case 2 (BackgroundScreen.Content(changed, composer), a restart entry) call; the decompiler
// named them only there, no file of the first commit holds them and nothing in the tree builds those cases. Only the members the
// cases call; they compose nothing, as no file shows what they drew.
package app.background

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BackgroundContent {
    fun Content(modifier: Modifier?, composer: Composer, changed: Int) {
    }
}

object BackgroundScreen {
    fun Content(changed: Int, composer: Composer) {
    }
}


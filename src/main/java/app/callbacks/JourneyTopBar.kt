// Written from its callers: the slot bar app/banner/action/JourneyMapPage.kt puts the journey header in
// (JourneyTopBar { header }); no file of the first commit holds it. The header it carries (app.home.ui.ComposeLambda
// case 6) draws its own background but no status-bar inset, and the same bar in JourneyMainScreen's locked branch
// is padded below the status bar with fixStatusBarPadding, so this slot adds that inset around its content.
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.modifier.fixStatusBarPadding

@Composable
fun JourneyTopBar(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().fixStatusBarPadding()) {
        content()
    }
}

// Written from its callers (a reading): no file shows this destination's screen. ScreenContent case 13 called it as
// PopupScreen({}) (a lambda the screen is handed; what it is for is not shown); by elimination it is one of the question / subs / debug / purchase routes, which the top graph registers no route for yet (not
// joined: which route is which is in no file). The least its call needs: an empty full-size Box. Case 13 now shows the question
// route's page (app/ui/bridge/DataView.kt), so nothing calls this.
package app.popup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PopupScreen(@Suppress("UNUSED_PARAMETER") onAction: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize())
}

// Written from its callers (a reading): no file shows this destination's screen. ScreenContent case 11 calls it as
// NoticeScreen({}) (a lambda the screen is handed; what it is for is not shown). The top graph shows it for the route "purchase"
// (app/ui/ScrollDeltaLambda case 22), the hint shop a push message's "shop" link opens: of the two destinations whose screen takes
// a lambda (11 and 13), the reading taken here is 11 (not a certainty). No file holds the hint shop's content, so it stays the
// least its call needs: an empty full-size Box.
package app.notice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NoticeScreen(@Suppress("UNUSED_PARAMETER") onAction: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize())
}

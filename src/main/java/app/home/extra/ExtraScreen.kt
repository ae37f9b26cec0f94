// Written from its callers (a reading): no file shows this destination's screen under this name. ScreenContent
// case 12 calls it as ExtraScreen(). It is the debug route's screen (app/background/DebugScreen.kt's DebugScreen(), which
// the top graph shows for the route "debug", app/ui/ScrollDeltaLambda case 22): of the four routes the graph had no
// destination for (question, subs, debug, purchase), only subs and debug have screens that take no arguments
// (events/SubsScreen.kt's SubsContent(), DebugScreen()), as cases 9 and 12 call theirs, while 11 and 13 hand their
// screen a lambda; of 9 and 12, the reading taken here is 12 (its name, extra, fits the hidden debug page; not a
// certainty). Cases 9, 11 and 13 stay placeholders.
package app.home.extra

import androidx.compose.runtime.Composable
import app.background.DebugScreen

@Composable
fun ExtraScreen() {
    DebugScreen()
}

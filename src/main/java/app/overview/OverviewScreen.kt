// ScreenContent case 9 calls this as OverviewScreen(). It is the subs route's screen (events/SubsScreen.kt's SubsContent(), which
// the top graph shows for the route "subs", app/ui/ScrollDeltaLambda case 22): of the routes the graph had no destination for,
// only subs and debug have screens that take no arguments, and debug took case 12 (app/home/extra/ExtraScreen.kt).
package app.overview

import androidx.compose.runtime.Composable
import events.SubsContent

@Composable
fun OverviewScreen() {
    SubsContent()
}

// Written for the debug screen (app/background/DebugScreen.kt calls TopBar(title = ..., backClick = ...)); the first commit's
// TopBar (TopBarKt.kt) names its back action onBackClick. This is that bar under the caller's parameter name.
package app.callbacks

import androidx.compose.runtime.Composable

@Composable
fun TopBar(title: String, backClick: () -> Unit) {
    TopBar(title = title, onBackClick = backClick)
}

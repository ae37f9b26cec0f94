// Written for the start cluster (lead's decision): no file shows this destination's screen. ScreenContent case 12 calls it as
// ExtraScreen(); by elimination it is one of the question / subs / debug / purchase routes, which the top graph registers no route for yet (not
// joined: which route is which is in no file). The least its call needs: an empty full-size Box.
package app.home.extra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExtraScreen() {
    Box(modifier = Modifier.fillMaxSize())
}

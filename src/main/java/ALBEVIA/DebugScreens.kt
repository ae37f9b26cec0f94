/*
 * Shows the FCM test form in a debug background; both fields start as "page" and "shop" and keep
 * edits across recomposition.
 */
package ALBEVIA

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun FcmTestScreen() {
    val pageState = remember { mutableStateOf("page") }
    val shopState = remember { mutableStateOf("shop") }
    DebugItemBackground {
        DebugFcmLambda(pageState, shopState, 0).invoke(this)
    }
}

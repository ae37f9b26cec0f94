/*
 * Shows a full-size detail panel for a jigsaw item that animates in and out with isVisible, calls
 * dismissAction whenever that state turns false, and provides defaultImageLoader as
 * LocalImageLoader to the content.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.image.LocalImageLoader
import com.renleria.puzzle.data.model.JigsawDetail
import kotlinx.coroutines.launch

@Composable
fun JigsawDetailPanel(jigsawRes: JigsawDetail, isVisible: State<Boolean>, dismissAction: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Wrapping the read in derivedStateOf means code reading displayState only recomposes when the
    // boolean actually flips.
    val displayState = remember { derivedStateOf { isVisible.value } }
    // Keyed on the visibility value, so it restarts on each flip and also runs on first
    // composition, meaning a panel that starts hidden calls dismissAction right away.
    LaunchedEffect(displayState.value) {
        // Notify the caller once the panel is hidden.
        if (!displayState.value) {
            // Launched in the composable's scope, not the effect's, so a restart of the effect
            // does not cancel this launch.
            coroutineScope.launch { dismissAction() }
        }
    }
    CompositionLocalProvider(LocalImageLoader provides defaultImageLoader) {
        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedVisibility(isVisible.value && displayState.value) {
                app.feed.JigsawDetailContent(jigsawRes)
            }
        }
    }
}

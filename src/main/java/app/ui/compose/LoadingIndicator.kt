/*
 * Wraps AnimatedVisibility so a full-width area shows and hides with a boolean state, leaving
 * through an exit transition built with a 500 ms duration.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.bridge.MemoryPools

/**
 * Shows the loading content while [isLoading] is true.
 */
internal object LoadingIndicator {
    @Composable
    fun showLoading(isLoading: State<Boolean>) {
        // Reading isLoading.value here subscribes this composable to the state, so each change
        // recomposes and animates.
        AnimatedVisibility(
            visible = isLoading.value,
            modifier = Modifier
                .fillMaxWidth(),
            exit = MemoryPools.AppHelperUtils.createExitTransition(durationMs = 500,
                easing = 2),
        ) {
        }
    }
}

/*
 * Shows an empty IconButton, padded 4 dp, that fades in or out inside a Box whenever isInteractive
 * changes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Crossfades the button depending on [isInteractive]. */
@Composable
internal fun BoxScope.CrossfadeButton(isInteractive: Boolean, onClick: () -> Unit) {
    // Crossfade animates between the true and false branches. When the value is false it draws
    // nothing, so there is nothing to click.
    Crossfade(
        isInteractive,
        Modifier
            .align(Alignment.iLlll1lIIL)
            .padding(4.dp)
    ) { isButtonVisible ->
        if (isButtonVisible) {
            IconButton(onClick = onClick) {}
        }
    }
}

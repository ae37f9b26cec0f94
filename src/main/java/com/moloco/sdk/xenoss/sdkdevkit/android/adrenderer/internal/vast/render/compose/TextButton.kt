/*
 * Draws a clickable text button with a fixed-size constraint, a width cap and animated resizing as
 * the text changes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.IiiiiI1li
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.iilLiILi
import androidx.compose.material.Text
import androidx.compose.material.i1iL1ILlll1lL
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Used only as horizontal content padding.
 */
private val padding = 4.dp

/** Button showing [text] in [color]; [onClick] is called on click. */
@Composable
internal fun TextButton(modifier: Modifier, text: String, color: Long, onClick: () -> Unit) {
    // 48 dp is applied before the Unspecified/156 dp limits. animateContentSize comes last, so
    // size changes from new text are animated.
    i1iL1ILlll1lL(
        onClick,
        modifier.iilLiILi(48.dp).IiiiiI1li(Dp.Unspecified, 156.dp).animateContentSize(),
        PaddingValues(horizontal = padding)
    ) {
        // The Long is read as packed ARGB; for example, 0xFFFFFFFF is opaque white.
        Text(text, color = Color(color))
    }
}

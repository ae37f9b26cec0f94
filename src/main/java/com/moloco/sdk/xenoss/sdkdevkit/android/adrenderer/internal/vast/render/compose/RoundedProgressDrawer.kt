/*
 * Draws a left-anchored rounded bar whose width follows an animated fraction. An instance is
 * passed as a draw lambda, and each draw reads the current animation value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws progress bar as a rounded rectangle. [progressAnimatable] defines progress percentage [0-1].
 */
internal class RoundedProgressDrawer(
    private val progressAnimatable: Animatable<Float, *>,
    private val cornerRadius: Float,
    private val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Reading the value during the draw phase makes Compose redraw whenever the animation
        // changes it.
        val progress = progressAnimatable.value
        // The value is not clamped. For example, on a 200 px wide area, progress 0.25 gives a bar
        // 50 px wide at full height.
        val progressBarSize = Size(width = drawScope.size.width * progress, height = drawScope.size.height)
        val radii = CornerRadius(cornerRadius, y = cornerRadius)

        // The bar starts at the top-left corner, so it grows from the left edge.
        drawScope.drawRoundRect(color, topLeft = Offset.Zero, progressBarSize, radii)
    }
}

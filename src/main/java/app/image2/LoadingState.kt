/*
 * An image state for a load in progress, with an optional painter.
 */
package app.image2

import androidx.compose.ui.graphics.painter.Painter

data class LoadingState(
    override val painter: Painter?,
) : ImageState() {
    override fun toString(): String = "Loading(painter=$painter)"
}

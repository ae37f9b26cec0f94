/*
 * An image state for a failed load, holding an optional painter and its ImageResult.
 */
package app.image2

import androidx.compose.ui.graphics.painter.Painter
import request.ImageResult

data class ErrorState(
    override val painter: Painter?,
    val result: ImageResult,
) : ImageState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}

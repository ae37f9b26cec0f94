/*
 * Draws a small filled triangle at horizontal position offset, either on the top edge or the
 * bottom edge of the drawing area depending on alignment. The argument arrives untyped and is cast
 * to DrawScope, so any other argument type fails with a cast exception.
 */
package app.callbacks

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Path

class ArrowDrawBehind(
    val offset: Float,
    val alignment: PopupAlignment,
    val color: Long,
    val arrowSize: Float,
) : Function1<Any?, Unit> {

    override fun invoke(
        p1: Any?
    ) {
        val scope =
            p1 as DrawScope

        val x =
            offset

        // Zero or negative offset draws nothing.
        if (x <= 0.0f) {
            return
        }

        val isTop =
            alignment == PopupAlignment.TopCenter

        val path =
            Path()

        val size =
            arrowSize

        if (isTop) {
            // Arrow pointing up from the top edge
            val point =
                (0.0f.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)

            val pointX =
                (point shr 32).toInt()

            val pointY =
                (point and 0xffffffffL).toInt()

            path.moveTo(Float.fromBits(pointX), Float.fromBits(pointY))
            path.lineTo(Float.fromBits(pointX) - size, Float.fromBits(pointY))
            // The apex is size above the edge. For x 40 and size 8 the triangle runs (40,0),
            // (32,0), (40,-8), (48,0).
            path.lineTo(Float.fromBits(pointX), Float.fromBits(pointY) - size)
            path.lineTo(Float.fromBits(pointX) + size, Float.fromBits(pointY))
            path.lineTo(Float.fromBits(pointX), Float.fromBits(pointY))
        } else {
            // Arrow pointing down from the bottom edge
            val height =
                scope.drawContext.size.height

            val point =
                (height.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)

            val pointX =
                (point shr 32).toInt()

            val pointY =
                (point and 0xffffffffL).toInt()

            path.moveTo(Float.fromBits(pointX), Float.fromBits(pointY))
            path.lineTo(Float.fromBits(pointX) + size, Float.fromBits(pointY))
            path.lineTo(Float.fromBits(pointX), Float.fromBits(pointY) + size)
            path.lineTo(Float.fromBits(pointX) - size, Float.fromBits(pointY))
            path.lineTo(Float.fromBits(pointX), Float.fromBits(pointY))
        }

        scope.drawPath(
            path,
            color
        )

        path.close()
    }
}

/*
 * Positions a tip popup relative to its anchor and reports where its arrow should sit.
 * calculatePosition first aligns the popup to the anchor, applying offset mirrored for
 * right-to-left layout. It then keeps that result's y and picks x by comparing half the popup
 * width with the room on each side of verticalSpacing. Each branch calls onArrowPositionX with the
 * arrow's x before returning.
 */
package app.callbacks

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.center
import androidx.compose.ui.window.PopupPositionProvider

internal class TipPopupPositionProvider(
    val alignment: BiasAlignment,
    val offset: IntOffset,
    val verticalSpacing: Float,
    val arrowWidth: Float,
    val onArrowPositionX: (Float) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // The same bias applied to both sizes gives matching points, so subtracting the popup
        // point makes the two points coincide.
        val anchorAlignmentPoint = alignment.align(
            IntSize.Zero,
            IntSize(
                anchorBounds.width,
                anchorBounds.height
            ),
            layoutDirection
        )
        val popupAlignmentPoint = alignment.align(
            IntSize.Zero,
            IntSize(popupContentSize.width, popupContentSize.height),
            layoutDirection
        )

        var position = IntOffset(0, 0)
        position += IntOffset(anchorBounds.left, anchorBounds.top)
        position += anchorAlignmentPoint
        position -= IntOffset(popupAlignmentPoint.x, popupAlignmentPoint.y)
        // The x offset is negated in right-to-left layout.
        position += IntOffset(
            (offset.x * if (layoutDirection == LayoutDirection.Ltr) 1 else -1),
            offset.y
        )

        // Example: window 1000, verticalSpacing 300 and arrowWidth 20 give leftSpace 280 and
        // rightSpace 680.
        val leftSpace = verticalSpacing - arrowWidth
        val windowWidth = windowSize.width.toFloat()
        val rightSpace = windowWidth - verticalSpacing - arrowWidth
        val popupCenterX = popupContentSize.center.x
        val arrowRangeWidth = 2 * arrowWidth
        val maxPopupWidth = windowWidth - arrowRangeWidth
        val halfPopupWidth = popupCenterX.toFloat()

        // Picks the horizontal popup position and reports the arrow's x to onArrowPositionX
        when {
            // With those numbers, a 400-wide popup has half 200, which fits both sides, so x = 300
            // - 200 = 100 and the arrow is at 180.
            halfPopupWidth <= leftSpace && halfPopupWidth <= rightSpace -> {
                onArrowPositionX(halfPopupWidth - arrowWidth)

                return IntOffset(
                    (verticalSpacing.toInt() - popupCenterX),
                    position.y
                )
            }

            // maxPopupWidth is then 960. A 980-wide popup is centred at x = 500 - 490 = 10, and
            // the arrow is at 300 - 10 - 20 = 270.
            popupContentSize.width >= maxPopupWidth -> {
                val x = IntOffset(
                    (windowSize.center.x - popupCenterX),
                    position.y
                )

                val arrowPositionX = verticalSpacing - x.x - arrowWidth

                onArrowPositionX(arrowPositionX)
                return x
            }

            // The popup is pinned to the right edge. Example: window 1000, verticalSpacing 800,
            // arrowWidth 20 and popup 600 give rightSpace 180, x 400 and arrow 300 - 180 + 300 -
            // 40 = 380.
            halfPopupWidth > rightSpace -> {
                onArrowPositionX(halfPopupWidth - rightSpace + halfPopupWidth - arrowRangeWidth)
                return IntOffset(
                    windowSize.width - popupContentSize.width,
                    position.y
                )
            }

            // The popup is pinned to the left edge. Example: verticalSpacing 100 and arrowWidth 20
            // put the arrow at leftSpace 80.
            halfPopupWidth > leftSpace -> {
                onArrowPositionX(leftSpace)

                return IntOffset(0, position.y)
            }

            else -> {
                onArrowPositionX(verticalSpacing)
                return position
            }
        }
    }
}

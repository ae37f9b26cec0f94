/*
 * Lays out two children in one pass: the second is measured first, loosely against the full parent
 * size, because its height decides how much room the first child gets. The first child is then
 * forced to an exact square, and the layout always takes the full max width and height.
 */
package app.sharesave

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Places a square first child above the second child, both horizontally centered and the pair
 * vertically centered; the first child shrinks when the pair doesn't fit the height.
 */
class ButtonPairMeasurePolicy(
    val horizontalPadding: Int,
    val spacing: Int
) : MeasurePolicy {

    /**
     * Expects at least two measurables, and any after the second are ignored.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val parentWidth = constraints.maxWidth
        val parentHeight = constraints.maxHeight
        val totalHorizontalPadding = horizontalPadding * 2
        val availableWidth = parentWidth - totalHorizontalPadding
        
        var imageButtonWidth = availableWidth
        var imageButtonHeight = availableWidth

        val textButtonPlaceable = measurables[1].measure(
            Constraints(minWidth = 0, maxWidth = parentWidth, minHeight = 0, maxHeight = parentHeight)
        )

        // The doubled horizontal padding is also held back vertically. For example, width 400,
        // padding 20, spacing 10 and text height 50 give 360 + 10 + 50 + 40 = 460.
        val totalContentHeight = imageButtonHeight + spacing + textButtonPlaceable.height + totalHorizontalPadding

        if (totalContentHeight > parentHeight) {
            // With a parent height of 400, the square becomes 400 - 50 - 10 - 40 = 300.
            // coerceAtLeast keeps it at 0 when the text alone overfills.
            imageButtonHeight = (parentHeight - textButtonPlaceable.height - spacing - totalHorizontalPadding).coerceAtLeast(0)
            imageButtonWidth = imageButtonHeight
        }

        val imageButtonPlaceable = measurables[0].measure(
            Constraints(
                minWidth = imageButtonWidth,
                maxWidth = imageButtonWidth,
                minHeight = imageButtonHeight,
                maxHeight = imageButtonHeight
            )
        )

        val totalHeight = imageButtonPlaceable.height + spacing + textButtonPlaceable.height
        // Centering counts only the children and spacing, not the padding: (400 - 360) / 2 = 20 in
        // the example.
        val startY = (parentHeight - totalHeight) / 2

        return layout(parentWidth, parentHeight) {
            imageButtonPlaceable.placeRelative(
                x = (parentWidth - imageButtonWidth) / 2,
                y = startY
            )
            
            textButtonPlaceable.placeRelative(
                x = (parentWidth - textButtonPlaceable.width) / 2,
                y = startY + imageButtonHeight + spacing
            )
        }
    }
}

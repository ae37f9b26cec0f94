/*
 * Measures a two-child layout in which child 1 is an icon and child 0 is text. The icon is
 * measured first against the incoming constraints. The text's width is then capped to whatever
 * room the icon leaves. The layout's width is the text width plus half the icon width, and both
 * placeables go to PairPlacement with precomputed positions.
 */
package app.lazylist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object CenteredPairMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        var minWidth = constraints.minWidth
        var childConstraints = constraints
        // Needs at least two measurables, and the icon must be measured before the text because
        // the text's cap depends on the icon's width.
        val iconPlaceable = measurables[1].measure(childConstraints)
        val textMaxWidth = constraints.maxWidth - iconPlaceable.width

        // Leave room for the icon: pin the text to the remaining width
        if (minWidth > textMaxWidth) {
            minWidth = textMaxWidth
            childConstraints = constraints.copy(minWidth = minWidth, maxWidth = minWidth)
        }

        val textPlaceable = measurables[0].measure(childConstraints)
        val textWidth = textPlaceable.width
        val halfIconWidth = iconPlaceable.width / 2
        // Centers the icon vertically on the text; the result is negative when the icon is taller.
        val iconY = (textPlaceable.height - iconPlaceable.height) / 2

        // With an icon 40 wide and text 100 wide, the width is 120 and textX is 80.
        return layout(halfIconWidth + textWidth, textPlaceable.height, placementBlock = PairPlacement(
            textPlaceable = textPlaceable,
            iconPlaceable = iconPlaceable,
            iconY = iconY,
            textX = textWidth - halfIconWidth
        ))
    }
}

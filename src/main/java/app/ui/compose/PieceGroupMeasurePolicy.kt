package app.ui.compose

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import com.renleria.puzzle.game.core.PieceGroup

class PieceGroupMeasurePolicy(
    val pieceGroup: PieceGroup
) : MeasurePolicy {

    /**
     * The layout size comes from the same two constraint values that are passed to the group
     * callback.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(
        width = constraints.maxWidth,
        height = constraints.maxHeight
    ) {
        // Stored before the callback runs, so the callback sees this pass's children.
        pieceGroup.measurables = measurables

        constraints.let {
            pieceGroup.onMeasureCallback(
                constraints = it,
                constrainWidth = it.maxWidth,
                constrainHeight = it.maxHeight
            )
        }
    }
}

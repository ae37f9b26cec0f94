/*
 * Lays out a piece group by handing its children and the constraints to a PieceLayoutPlacer. It
 * always reports the maximum width and height as its own size.
 */
package app.puzzle.overlay

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.ui.compose.PieceLayoutPlacer
import com.renleria.puzzle.game.core.PieceGroup

class PieceGroupMeasurePolicy(
    val pieceGroup: PieceGroup
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        val layoutPlacer = PieceLayoutPlacer(
            pieceGroup = pieceGroup,
            measurables = measurables,
            constraints = constraints,
            2
        )
        // The placer is created fresh on each measure pass and is called inside the placement
        // block with that block's scope.
        return layout(maxWidth, maxHeight) {
            layoutPlacer(this)
        }
    }

}

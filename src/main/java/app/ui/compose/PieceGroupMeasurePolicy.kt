/*
 * Compose measure policy that always reports the full maximum width and height it receives and
 * delegates measuring and placing of every child to PieceLayoutPlacer for the wrapped piece group.
 */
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
     * Children never affect the size: a 1080 by 1920 max constraint yields exactly that size.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(
        width = constraints.maxWidth,
        height = constraints.maxHeight
    ) {
        // This pass's children are measured and placed by PieceLayoutPlacer, as in
        // app.puzzle.overlay.PieceGroupMeasurePolicy.
        PieceLayoutPlacer(pieceGroup, measurables, constraints, 2).invoke(this)
    }
}

/*
 * Lays out the pieces of one PieceGroup in the group's own coordinate space. Each child measurable
 * is measured at exactly its piece's size and placed at the piece's screen offset minus the
 * group's offset. Children are matched to pieces by index, so measurables must hold at least as
 * many entries as pieceList, in the same order. All three layer branches currently run the same
 * loop.
 */
package app.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.renleria.puzzle.game.core.PieceGroup

/**
 * Implements the placement-lambda function type itself, so an instance can be passed wherever a
 * PlacementScope block is expected.
 */
class PieceLayoutPlacer(
    private val pieceGroup: PieceGroup,
    private val measurables: List<Measurable>,
    constraints: Constraints,
    private val layer: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (layer) {
                0 -> {
                    for (index in 0 until pieceGroup.pieceList.size) {
                        val piece = pieceGroup.pieceList[index]
                        // Fixed constraints force the child to exactly sWidth by sHeight, whatever
                        // size the child would pick on its own.
                        val fixedConstraints = Constraints.fixed(
                            width = piece.sWidth,
                            height = piece.sHeight
                        )
                        val placeable = measurables[index].measure(fixedConstraints)
                        // Positions are relative to the group: a piece at sLeft 120, sTop 50 in a
                        // group at sLeft 100, sTop 40 is placed at (20, 10).
                        placeable.place(
                            piece.sLeft - pieceGroup.sLeft,
                            piece.sTop - pieceGroup.sTop
                        )
                    }
                }
                1 -> {
                    for (index in 0 until pieceGroup.pieceList.size) {
                        val piece = pieceGroup.pieceList[index]
                        val fixedConstraints = Constraints.fixed(
                            width = piece.sWidth,
                            height = piece.sHeight
                        )
                        val placeable = measurables[index].measure(fixedConstraints)
                        placeable.place(
                            piece.sLeft - pieceGroup.sLeft,
                            piece.sTop - pieceGroup.sTop
                        )
                    }
                }
                else -> {
                    for (index in 0 until pieceGroup.pieceList.size) {
                        val piece = pieceGroup.pieceList[index]
                        val fixedConstraints = Constraints.fixed(
                            width = piece.sWidth,
                            height = piece.sHeight
                        )
                        val placeable = measurables[index].measure(fixedConstraints)
                        placeable.place(
                            piece.sLeft - pieceGroup.sLeft,
                            piece.sTop - pieceGroup.sTop
                        )
                    }
                }
            }
        }
    }
}

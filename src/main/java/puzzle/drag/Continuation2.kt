/*
 * Runs a 250 ms progress animation from 0 to 1, dispatched through an ActionLambda created with
 * 11, the drag record and bottomSettle, and updated by a DragPositionUpdater built from the same
 * record and the two Long values.
 */
package puzzle.drag

import app.callbacks.ActionLambda
import app.util.ops.AppUtils
import puzzle.drag.DragItem as DragRecord

suspend fun Continuation2(
    drawLambda: DragRecord,
    bottomSettle: BottomSettle,
    existingCellToRowsUsers: Long,
    existingCellToRowsUsers2: Long
) {
    val dispatchLambda = ActionLambda(11, drawLambda, bottomSettle)
    val rewardType = DragPositionUpdater(
        drawLambda,
        existingCellToRowsUsers,
        existingCellToRowsUsers2
    )
    AppUtils.animateWithDispatch(
        startValue = 0f,
        endValue = 1f,
        duration = 250,
        dispatchLambda = dispatchLambda,
        rewardType = rewardType
    )
}

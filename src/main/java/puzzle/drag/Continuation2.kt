package puzzle.drag

import app.callbacks.ActionLambda
import app.util.ops.AppUtils

suspend fun Continuation2(
    drawLambda: DragRecord,
    bottomSettle: BottomSettle,
    existingCellToRowsUsers: Long,
    existingCellToRowsUsers2: Long
) {
    val dispatchLambda = ActionLambda(11, drawLambda, bottomSettle)
    val rewardType = DragPositionUpdater(
        record = drawLambda,
        startX = existingCellToRowsUsers,
        startY = existingCellToRowsUsers2
    )
    // Progress runs from 0 to 1 over 250 ms, and both Long start values go to the updater as they
    // are.
    AppUtils.animateWithDispatch(
        startValue = 0f,
        endValue = 1f,
        duration = 250,
        dispatchLambda = dispatchLambda,
        rewardType = rewardType
    )
}

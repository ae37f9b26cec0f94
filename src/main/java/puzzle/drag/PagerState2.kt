/*
 * Animates the drag layer over 500 ms with fast-out-slow-in easing, moving its offset from the
 * current value to zero and its alpha to 1, and dispatches through an ActionLambda holding the
 * Content handler and onComplete.
 */
package puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.callbacks.ActionLambda
import app.callbacks.TitleDrawLambda
import app.util.ops.AppUtils

suspend fun PagerState2(findPieceIndex: DragLayerManager, onComplete: () -> Unit) {
    val pieceGroupDragHandler =
        findPieceIndex.getSourceHandler(AnimationSource.Content) as PieceGroupDragHandler

    val startAlpha = findPieceIndex.alpha.floatValue
    val startOffset = findPieceIndex.dragOffset.value
    // These are deltas, not targets: a start offset of (30, -20) gives (-30, 20), and a start
    // alpha of 0.4 gives 0.6.
    val targetOffset = Offset.Zero - startOffset

    val dispatchLambda = ActionLambda(12, pieceGroupDragHandler, onComplete)

    val rewardType = TitleDrawLambda(
        findPieceIndex,
        startOffset,
        targetOffset,
        startAlpha,
        1f - startAlpha,
        2
    )

    AppUtils.animateToValue(
        startValue = 0f,
        endValue = 1f,
        duration = 500,
        fastOutSlowIn = true,
        dispatchLambda = dispatchLambda,
        rewardType = rewardType
    )
}

package hint

import androidx.compose.ui.geometry.Offset
import app.util.ops.AppUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Type 0 of the hint guide (PieceAnimation): over 700 ms the guide piece moves from
 * [startOffset] by [delta] (packed Offsets) and its scale goes from 1 by [scaleDelta]; at the end
 * it sits at [endOffset] with scale [ratio] and the next step (the parent) is shown. Like the
 * finger animations (app.guide.RewardType / Condition2), frames of a stopped step change nothing.
 * [completion] is the unused continuation argument of the original lambda.
 */
class PieceMoveJob(
    private val step: PieceAnimation,
    private val endOffset: Long,
    private val ratio: Float,
    private val startOffset: Long,
    private val delta: Long,
    private val scaleDelta: Float,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = step.item
        val start = Offset(startOffset)
        val move = Offset(delta)
        AppUtils.animateToValue(
            0f,
            1f,
            700,
            true,
            {
                item.translate.value = Offset(endOffset)
                item.pieceScale.value = ratio
                step.showParent()
            },
            { progress ->
                if (!step.stopped) {
                    item.translate.value = start + move * progress
                    item.pieceScale.value = 1f + scaleDelta * progress
                }
            },
        )
    }
}

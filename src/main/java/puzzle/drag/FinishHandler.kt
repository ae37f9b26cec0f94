package puzzle.drag

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by DragLayerManager around a drop of several pieces: the board handler finishes its
 * gesture (the board settles inside its bounds and placed pieces are no longer dimmed).
 * [continuation] is the unused slot the decompiled constructor call passed as null.
 */
class FinishHandler(
    val manager: DragLayerManager,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.getSourceHandler(AnimationSource.Content).onFinish(scope)
    }
}

package puzzle.drag

import app.puzzle.overlay.OverlayerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRemoval(
    val job: OverlayerItem,
    val owner: DragLayerManager,
) : suspend (CoroutineScope) -> Unit {

    /** Waits 150 ms, then resets the overlay item and removes it from the owner's overlay list. */
    override suspend fun invoke(scope: CoroutineScope) {
        // The item is reset first and only then dropped from the overlay list.
        delay(150)
        job.reset()
        owner.overlayerList.remove(job)
    }
}

// Written from its callers: the main guide's step animations (no file of the first commit holds them; behaviour from GuideStateAnimator's stages 0 and 3 and from the library guide's twins, GuideAnimationCoroutine 4 and 5, which AnimatedShapeTask launches the same way).
package app.coroutines

import app.dimen.DrawableRes
import app.guide.GuideStep
import app.journey.state.CollectionItemState
import com.renleria.puzzle.data.db.JigsawDb
import guide.GuideController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A coroutine task chosen by [mode] over [owner]. Mode 3 plays the main guide's finger tap, mode 4
 * waits and then moves the guide on. Mode 27 (from CacheEntryLambda) deletes a collection's row. Other modes (14, 15 from
 * BackgroundTaskContinuation) are their callers' to add; until then they do nothing.
 */
class BackgroundTask(
    private val owner: Any?,
    private val completion: Any? = null,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = play()

    suspend fun play() {
        when (mode) {
            3 -> {
                val step = owner as GuideStep
                val fingerRes = (step.guideState as GuideController).params.fingerRes
                // Click and normal frames every 500 ms, ending on normal; then the next step.
                fingerRes.intValue = DrawableRes.guide_finger_click
                delay(500)
                fingerRes.intValue = DrawableRes.guide_finger_normal
                delay(500)
                fingerRes.intValue = DrawableRes.guide_finger_click
                delay(500)
                fingerRes.intValue = DrawableRes.guide_finger_normal
                step.resetNext()
            }
            4 -> {
                delay(1000)
                val step = owner as GuideStep
                // A step finished during the wait does not move the guide on.
                if (!step.finished) step.resetNext()
            }
            27 -> {
                // CacheEntryLambda case 0 (the collection delete dialog's confirm): the row goes
                // from the database after its uuid left JourneyCache's key set.
                val entry = owner as CollectionItemState
                JigsawDb.instance.journeyGiftDao().deleteCollection(entry.uuid)
            }
        }
    }
}

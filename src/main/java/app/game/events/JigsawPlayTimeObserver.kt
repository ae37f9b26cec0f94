/*
 * Tracks active play time for a jigsaw in the shared JigsawAnalytics object and pauses or resumes
 * the hint helpers with the lifecycle of the owner it observes. onCreate resets the counters and
 * records the start time. onPause stores the pause moment in colorDuration, and onResume moves
 * startTime forward by the paused span, so now minus startTime counts only resumed time.
 * playingState is true after a resume and false after a pause.
 */
package app.game.events

import app.jigsaw.analytics.JigsawAnalytics
import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renleria.puzzle.data.model.JigsawDetail
import game.hint.HintController
import app.ui.compose.HintTipController

/**
 * hintController may be null; its steps are then skipped.
 */
class JigsawPlayTimeObserver(
    private val detail: JigsawDetail,
    private val hintTipController: HintTipController,
    private val hintController: HintController?,
    private val playingState: MutableState<Boolean>
) : DefaultLifecycleObserver {
    /**
     * onStop and onDestroy do nothing; all the timing happens in pause and resume.
     */
    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        hintTipController.scheduleDoubleTip()
        hintController?.getDataStore()
        playingState.value = true

        // Shift the start time forward by the time spent paused
        if (JigsawAnalytics.colorDuration > 0) {
            // Example: started at 1000 ms, paused at 5000, resumed at 8000 gives paused 3000 and
            // startTime 4000, so at 8000 the elapsed time reads 4000, the time actually played. A
            // zero or negative difference adds nothing.
            val now = System.currentTimeMillis()
            val paused = now - JigsawAnalytics.colorDuration
            JigsawAnalytics.startTime += if (paused > 0) paused else 0L
        }
        // Cleared so that a later resume without a pause shifts nothing.
        JigsawAnalytics.colorDuration = 0L
    }

    override fun onPause(owner: LifecycleOwner) {
        hintTipController.cancelAll()
        hintController?.dismissGuide()
        playingState.value = false

        // colorDuration holds a timestamp here, not a duration, and onResume reads it back.
        JigsawAnalytics.colorDuration = System.currentTimeMillis()
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        JigsawAnalytics.currentDetail = detail
        // onCreate runs before the first onResume, and zeroing colorDuration keeps that first
        // resume from shifting startTime.
        JigsawAnalytics.startTime = System.currentTimeMillis()
        JigsawAnalytics.progressBase = detail.attr.progress
        JigsawAnalytics.colorDuration = 0
        JigsawAnalytics.tipsUsed = 0
    }

}

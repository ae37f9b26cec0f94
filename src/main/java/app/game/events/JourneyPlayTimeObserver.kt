/*
 * Does the same play-time bookkeeping in JigsawAnalytics as the jigsaw observer, but for a journey
 * level and without a hint controller, so only the tip helper is paused and resumed. currentDetail
 * receives a JourneyLevelDetail here, so both kinds of detail share one field, and whichever
 * observer ran onCreate last owns the counters.
 */
package app.game.events

import app.jigsaw.analytics.JigsawAnalytics
import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renleria.puzzle.data.model.JourneyLevelDetail
import app.ui.compose.HintTipController

class JourneyPlayTimeObserver(
    private val levelDetail: JourneyLevelDetail,
    private val hintTipController: HintTipController,
    private val playingState: MutableState<Boolean>
) : DefaultLifecycleObserver {
    /**
     * onStop and onDestroy are empty, so nothing is recorded when the owner stops or is destroyed.
     */
    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        hintTipController.scheduleDoubleTip()

        playingState.value = true

        // Shift the start time forward by the time spent paused
        if (JigsawAnalytics.colorDuration > 0) {
            // The paused span is now minus the pause timestamp. For example, paused at 2000 and
            // resumed at 2500 adds 500 to startTime, while a zero or negative span adds nothing.
            val now = System.currentTimeMillis()
            val paused = now - JigsawAnalytics.colorDuration
            JigsawAnalytics.startTime += if (paused > 0) paused else 0L
        }
        JigsawAnalytics.colorDuration = 0L
    }

    override fun onPause(owner: LifecycleOwner) {
        hintTipController.cancelAll()
        playingState.value = false

        // Timestamp read by the next onResume; it stays set for as long as the owner is paused.
        JigsawAnalytics.colorDuration = System.currentTimeMillis()
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        JigsawAnalytics.currentDetail = levelDetail
        // Timing starts at creation, with colorDuration and tipsUsed zeroed, so values left from
        // an earlier level do not carry over.
        JigsawAnalytics.startTime = System.currentTimeMillis()
        JigsawAnalytics.progressBase = levelDetail.attr.progress
        JigsawAnalytics.colorDuration = 0
        JigsawAnalytics.tipsUsed = 0
    }

}

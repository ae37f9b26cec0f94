package app.ui.compose

import androidx.compose.runtime.MutableState
import app.billing2.BillingSettings
import app.callbacks.IndexedInvoker
import app.hints.HintManager
import app.remoteconfig.RemoteConfigApplier
import app.imageshare.TaskScheduler
import jigsaw.res.PicProgressStats
import jigsaw.res.PieceAnalyticsParams
import kotlinx.coroutines.Job

class HintTipController(
    val doubleTips: MutableState<Boolean>,
    val topTips: MutableState<Boolean>
) {
    @Volatile var paused = false
    var timerJob: Job? = null
    var hintJob: Job? = null
    /**
     * Remote config gives seconds, read once per instance: 5 becomes 5000 ms.
     */
    val delayMillis: Long = RemoteConfigApplier.doublePropTriggerSec * 1000L
    val durationMillis: Long = RemoteConfigApplier.doublePropDurationSec * 1000L
    var retryCount = 0

    init {
        val soundSwitch = RemoteConfigApplier.soundSwitch
    }

    /**
     * Resumes the timer and, while the double prop is enabled, no free hints are left and the
     * player is still within the guide levels, schedules the tip task.
     */
    fun scheduleDoubleTip() {
        // Cleared first, because restartTimer does nothing while paused.
        paused = false
        restartTimer()
        // The tip task is queued only with the double prop on, no free hints left and play count
        // within the guide levels.
        if (RemoteConfigApplier.doublePropEnable && HintManager.freeHints <= 0) {
            if (PicProgressStats.playPicCount() <= RemoteConfigApplier.tipsGuideLevels) {
                TaskScheduler.schedule(
                    PieceAnalyticsParams.tipTask,
                    RemoteConfigApplier.tipsTriggerSec * 1000L
                ) { IndexedInvoker(this@HintTipController, 10).invoke() }
            }
        }
    }

    /** Restarts the timer job unless ads are removed or the controller is paused. */
    fun restartTimer() {
        if ((BillingSettings.enabled || paused) == false)
        {
            val currentJob = this.timerJob

            // The old job is cancelled before it is replaced, so at most one timer job runs.
            currentJob?.cancel(null)
            val newJob = com.google.android.play.core.appupdate.iIll1i11(
                block = { PollingLoopAction(this@HintTipController, 1).run(this) }
            )
            this.timerJob = newJob
        }
    }


    /** Hides the top tip and cancels its task; restarts the timer unless the hint job is still active. */
    fun dismissTopTip() {
        val job = this.hintJob

        // A running hint job keeps the timer stopped. Null or finished lets it restart.
        if (job == null || !job.isActive) {
            restartTimer()
        }
        this.topTips.value = false

        TaskScheduler.cancelTask(
            PieceAnalyticsParams.tipTask,
            false
        )

    }


    /**
     * Cancel all timers immediately, sets paused = true and hides the double tip
     */
    fun cancelAll() {
        // Set first, so later restartTimer calls do nothing until scheduleDoubleTip clears it.
        this.paused = true

        this.timerJob?.cancel(null)
        this.timerJob = null

        this.hintJob?.cancel(null)
        this.hintJob = null

        this.doubleTips.value = false
    }

}

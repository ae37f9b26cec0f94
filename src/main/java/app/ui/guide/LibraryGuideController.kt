/*
 * Controls when the home list guide appears. scheduleShow queues a delayed task only if there have
 * been no picture clicks today, and dismiss hides the guide and cancels that task. canShow is
 * false while a show is pending and becomes true again on dismiss.
 */
package app.ui.guide

import app.callbacks.IndexedInvoker
import app.guide.GuideStep
import app.imageshare.TaskScheduler
import app.storage.UserIdTracker
import androidx.compose.runtime.mutableStateOf
import jigsaw.res.PicProgressStats
import kotlinx.coroutines.CoroutineScope

class LibraryGuideController(val coroutineScope: CoroutineScope) {

    @JvmField
    @Volatile
    var canShow: Boolean = true

    val isVisible = mutableStateOf(false)
    var hideTimer: GuideStep? = null
    val params = LibraryGuideParams()

    /**
     * The last position and size, which stay -1 until a value is recorded.
     */
    var lastX = -1f
    var lastY = -1f
    var lastWidth = -1f
    var lastHeight = -1f

    fun scheduleShow() {
        // Zero clicks today schedules the guide; after one click the count is 1 and nothing is
        // queued.
        if (PicProgressStats.todayPicClickCount() <= 0) {
            canShow = false
            val preferences = UserIdTracker.COMMON
            // The first guide waits longer than later ones.
            val delay = if (preferences.getBoolean("home_list_guide_first_show", true)) {
                3000L
            } else {
                2000L
            }
            // The task key is the one dismiss cancels.
            TaskScheduler.schedule(GuideTaskKeys.homeListGuide, delay) { IndexedInvoker(this, 6).invoke() }
        }
    }

    fun dismiss() {
        isVisible.value = false
        TaskScheduler.cancelTask(GuideTaskKeys.homeListGuide, false)
        canShow = true
        // hideTimer is null-checked, so dismiss also works when no hide step is pending.
        hideTimer?.complete()
        hideTimer = null
    }

}

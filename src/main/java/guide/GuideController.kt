package guide

import androidx.compose.runtime.mutableStateOf
import app.guide.GuideStep
import kotlinx.coroutines.CoroutineScope
import app.imageshare.TaskScheduler
import app.ui.guide.GuideTaskKeys
import jigsaw.res.PicProgressStats
import app.storage.UserIdTracker

class GuideController(val coroutineScope: CoroutineScope) {
    
    val params = SelectGuideParams()
    
    val isVisible = mutableStateOf(false)
    
    // 已安排显示引导时为 false，隐藏后恢复为 true
    @Volatile var canShow = true
    
    var startX = -1f
    var startY = -1f
    var endX = -1f
    var endY = -1f
    var pivotX = -1f
    var pivotY = -1f
    var scaleFrom = -1f
    var alphaFrom = -1f
    
    var animationJob: GuideStep? = null

    /**
     * The piece wheel's guide flag (written from its caller; app/lazylist/WheelPickerKt is its only caller): set true
     * when the wheel composes or places its guide target, false when the user has picked on the wheel. Reading, not certainty: the wheel's calls pass only this Boolean, and nothing reads it yet.
     */
    val wheelGuideActive = mutableStateOf(false)

    fun updateWheelGuide(active: Boolean) {
        wheelGuideActive.value = active
    }
    
    fun hide() {
        isVisible.value = false
        // Cancels any pending delayed show under the same key, so a scheduled show cannot appear
        // after hiding.
        TaskScheduler.cancelTask(GuideTaskKeys.homeListGuide, false)
        canShow = true
        animationJob?.complete()
        animationJob = null
    }
    
    fun scheduleShow() {
        // Only schedules while the play count is zero or less.
        if (PicProgressStats.playPicCount() <= 0) {
            canShow = false
            // Waits 3000 ms while the stored flag is true or absent, otherwise 2000 ms.
            val scheduleDelay = if (UserIdTracker.COMMON.getBoolean("home_list_guide_first_show", true)) 3000L else 2000L
            TaskScheduler.schedule(GuideTaskKeys.homeListGuide, scheduleDelay, { isVisible.value = true })
        }
    }
}

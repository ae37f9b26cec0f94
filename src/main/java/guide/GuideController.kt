package guide

import androidx.compose.runtime.mutableStateOf
import animation.LifecycleAnimator
import iiLlIi1L1IiI.i1i1I11iii1_2
import app.imageshare.TaskScheduler
import jigsaw.res.PicProgressStats
import app.storage.UserIdTracker

class GuideController(private val coroutineScope: i1i1I11iii1_2) {
    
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
    
    private var animationJob: LifecycleAnimator? = null
    
    fun hide() {
        isVisible.value = false
        // Cancels any pending delayed show under the same key, so a scheduled show cannot appear
        // after hiding.
        TaskScheduler.cancelTask(5, BannerWrapper.taskKey, false)
        canShow = true
        animationJob?.finish()
        animationJob = null
    }
    
    fun scheduleShow() {
        // Only schedules while the play count is zero or less.
        if (PicProgressStats.playPicCount() <= 0) {
            canShow = false
            // Waits 3000 ms while the stored flag is true or absent, otherwise 2000 ms.
            val scheduleDelay = if (UserIdTracker.COMMON.getBoolean("home_list_guide_first_show", true)) 3000L else 2000L
            TaskScheduler.schedule(BannerWrapper.taskKey, scheduleDelay, { isVisible.value = true }, 1)
        }
    }
}

// Written from its callers: posts runnables to the app's main or background Handler (no file of the first commit holds it;
// behaviour from its caller app.analytics6.JigsawLoadManager (postDelayed / removeCallbacks with TaskType.Background) and from
// ads.core.ServiceProvider, whose cases 1 and 3 build the main-looper Handler and the BgHandlerThread Handler).
package tasks

import ads.core.ServiceProvider
import android.os.Handler

/** Which thread a task runs on. */
enum class TaskType { Main, Background }

object TaskDispatcher {
    private val mainHandler: Lazy<Any?> = lazy(ServiceProvider(1))
    private val backgroundHandler: Lazy<Any?> = lazy(ServiceProvider(3))

    private fun handler(type: TaskType): Handler =
        (if (type == TaskType.Main) mainHandler.value else backgroundHandler.value) as Handler

    /** Runs [runnable] on [type]'s thread after [delayMillis] ms. */
    fun postDelayed(type: TaskType, runnable: Runnable, delayMillis: Long) {
        handler(type).postDelayed(runnable, delayMillis)
    }

    /** Drops [runnable] from [type]'s queue if it has not run yet. */
    fun removeCallbacks(type: TaskType, runnable: Runnable) {
        handler(type).removeCallbacks(runnable)
    }
}

/*
 * Keeps one delayed task per id. schedule stores the task, cancels any earlier job for that id and
 * records the job returned by iIll1i11, which runs runDelayedTask after the delay. All map access
 * goes through lock. cancelTask drops both entries and, when cancelRunning is set, passes the
 * dropped task to iIll1i11 on Dispatchers.IO.
 */
package app.imageshare

import com.google.android.play.core.appupdate.iIll1i11
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object TaskScheduler {
    val jobs = LinkedHashMap<Long, Job>()
    val pendingTasks = LinkedHashMap<Long, () -> Unit>()
    val lock = Any()
    private var taskIdCounter = 1000L

    fun schedule(taskId: Long, delayMs: Long = 1500L, task: () -> Unit) {
        synchronized(lock) {
            pendingTasks[taskId] = task
            jobs[taskId]?.cancel()
        }
        val job = iIll1i11(Dispatchers.IO) {
            runDelayedTask(delayMs, taskId)
        }
        synchronized(lock) {
            jobs[taskId] = job
        }
    }

    fun cancelTask(taskId: Long, cancelRunning: Boolean = false) {
        runCatching {
            val taskToRun: (() -> Unit)? = synchronized(lock) {
                jobs[taskId]?.cancel()
                jobs.remove(taskId)
                val res = if (cancelRunning) pendingTasks[taskId] else null
                pendingTasks.remove(taskId)
                res
            }
            taskToRun?.let { iIll1i11(Dispatchers.IO) { it() } }
        }
    }

    /**
     * Ids count up from 1000, and this counter is not guarded by lock.
     */
    fun nextTaskId(): Long = taskIdCounter++
}

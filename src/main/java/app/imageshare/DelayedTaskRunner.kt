/*
 * After waiting delayMs, runs the task TaskScheduler holds for taskId, ignoring its exceptions,
 * then drops that id's task and job entries.
 */
package app.imageshare

import kotlinx.coroutines.delay

suspend fun runDelayedTask(delayMs: Long, taskId: Long) {
    delay(delayMs)
    val task = synchronized(TaskScheduler.lock) { TaskScheduler.pendingTasks[taskId] }
    runCatching { task?.invoke() }
    synchronized(TaskScheduler.lock) {
        TaskScheduler.pendingTasks.remove(taskId)
        TaskScheduler.jobs.remove(taskId)
    }
}

/*
 * Waits 550 ms, then drives a one-second animation of a fraction from 0 to 1 and hands each value
 * to an AnimatedRangeUpdater built from the task, counts, states and start and target progress.
 * The object has the shape of a suspend function of a CoroutineScope, so it can run as a coroutine
 * effect body.
 */
package app.dailytask2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.util.ops.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import QuataNix.DailyTask
import tasks.DailyTaskProgress

class ProgressAnimationEffect(
    val task: DailyTask,
    val taskId: Int,
    val taskCount: Int,
    val countState: MutableIntState,
    val dialogState: MutableState<Boolean>,
    val startProgress: Float,
    val targetProgress: Float,
    val progressState: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the coroutine during this pause stops the run before any animation starts.
        delay(550L)

        // Passed below as the timeout handler.
        val progressFlow = DailyTaskProgress(task, 18)
        val progressHandler = AnimatedRangeUpdater(
            taskId, taskCount, countState, dialogState, task, startProgress, targetProgress, progressState
        )

        // Timeouts are turned off for this call.
        AppUtils.animateToValue(
            startValue = 0.0f,
            endValue = 1.0f,
            durationMs = 1000,
            hasTimeout = false,
            onTimeout = progressFlow,
            onValueChange = progressHandler as (Float) -> Unit
        )
    }
}

// Written from its callers: DailyTaskDialog2's animatedTaskProgress runs the progress effect inside its
// LaunchedEffect with named values and a (count, fraction) callback for its delegated states, where the class
// ProgressAnimationEffect (same file set) takes the state objects. This is the same run in that form: 550 ms, then
// AppUtils.animateToValue 0 -> 1 over 1000 ms, each frame mapped by AnimatedRangeUpdater (count progress ->
// progressValue, fraction currentProgress -> newProgress) and handed to onUpdate; at the end DailyTaskProgress(task, 18).
package app.dailytask2

import QuataNix.DailyTask
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.util.ops.AppUtils
import kotlinx.coroutines.delay
import tasks.DailyTaskProgress

suspend fun ProgressAnimationEffect(
    task: DailyTask,
    progressValue: Int,
    progress: Int,
    animatedProgress: Int,
    showBox: Boolean,
    newProgress: Float,
    currentProgress: Float,
    onUpdate: (Int, Float) -> Unit,
) {
    val countState = mutableIntStateOf(animatedProgress)
    val finishedState = mutableStateOf(showBox)
    val fractionState = mutableFloatStateOf(currentProgress)
    val updater = AnimatedRangeUpdater(
        progressValue, progress, countState, finishedState, task, newProgress, currentProgress, fractionState
    )
    delay(550L)
    AppUtils.animateToValue(
        startValue = 0.0f,
        endValue = 1.0f,
        durationMs = 1000,
        hasTimeout = false,
        onTimeout = DailyTaskProgress(task, 18),
        onValueChange = { fraction: Float ->
            updater.invoke(fraction)
            onUpdate(countState.intValue, fractionState.floatValue)
        }
    )
}

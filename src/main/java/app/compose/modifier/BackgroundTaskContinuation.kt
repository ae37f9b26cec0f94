/*
 * Small suspend helpers, each run from a caller's coroutine. One clears a flag after a delay, and
 * one builds a string through eventSender's members and passes it to a transport. Two run a
 * BackgroundTask under a timeout, and one restarts a press animation. The last loops forever,
 * adding elapsed time to UserActivityPrefs every five minutes until its scope is cancelled.
 */
package app.compose.modifier

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import app.coroutines.BackgroundTask
import app.prefs.UserActivityPrefs
import app.ripple.PressIndicationNode
import com.moloco.sdk.internal.services.analytics.i1iL1ILlll1lL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.II1IlLi1iL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.iL1IlIiI_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i1lLLiILI
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.IIiLLLI1IIi11_2
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("CheckResult")
suspend fun resetAfterDelay(
    userAwardSuccess: MutableState<Boolean>,
    duration: Long,
) {
    // Only a true flag is cleared; a false flag returns at once with no wait, so the state is
    // never written.
    if (userAwardSuccess.value) {
        delay(duration)
        userAwardSuccess.value = false
    }
}

suspend fun sendAnalyticsEvent(
    eventSender: i1iL1ILlll1lL_2,
    duration: Long
) {
    // The resulting string goes to i1lLLiILI after a hard cast, which throws ClassCastException if
    // that member is any other type.
    val journey: String = eventSender.i1iL1ILlll1lL.i1iL1ILlll1lL(
        duration,
        i1lLLiILI.i1lLLiILI,
        eventSender.IIILLlIi1IilI.i1lLLiILI.IlLL11iiiIlLL,
    )
    (eventSender.i1lLLiILI as IIiLLLI1IIi11_2).a(journey)
}

// 在超时限制内执行渲染任务
@Suppress("UNCHECKED_CAST")
suspend fun awaitRendererWithTimeout(
    renderer: II1IlLi1iL_2,
    timeout: Duration,
): Any? = withTimeoutOrNull(
    timeout,
    BackgroundTask(renderer, null, 14) as suspend CoroutineScope.() -> Any?,
)

// 在超时限制（毫秒）内执行渲染任务
@Suppress("UNCHECKED_CAST")
suspend fun awaitRendererWithTimeoutMillis(
    renderer: iL1IlIiI_2,
    timeoutMillis: Long,
): Any? = withTimeout(
    timeoutMillis,
    BackgroundTask(renderer, null, 15) as suspend CoroutineScope.() -> Any?,
)

suspend fun animatePress(
    node: PressIndicationNode,
) {
    // Snapping to 1 first makes every press restart from full value instead of continuing a
    // running animation; animateTo then suspends until targetValue is reached or the coroutine is
    // cancelled.
    node.animatable.snapTo(1.0f)
    node.animatable.animateTo(node.targetValue)
}

suspend fun trackUserActiveTime(
    coroutineScope: CoroutineScope,
) {
    // An already-cancelled scope returns before the first wait, so nothing is recorded.
    if (!coroutineScope.isActive) return
    // 每5分钟记录一次用户活跃时长
    var startTime = System.currentTimeMillis()
    // The first save happens only after a full five-minute wait; cancellation during delay throws,
    // so a shorter session adds nothing.
    delay(300 * 1000L)
    while (true) {
        // 累加本次活跃时长（单次最多计4小时）
        val durtaion =
            System.currentTimeMillis() - startTime
        // Each interval is clamped to 0..4 hours, so a 7-hour gap adds only 14,400,000 ms and a
        // backwards clock jump adds 0.
        val activeTime = UserActivityPrefs.loadUserLastActiveTime() + durtaion.coerceIn(0L, 14400 * 1000L)
        UserActivityPrefs.userLastActiveTime = activeTime
        // The total is kept both in the in-memory field and under the key user_last_active_time.
        UserActivityPrefs.putLong("user_last_active_time", activeTime)
        // Checked after saving so the last measured interval is stored before the loop ends.
        if (!coroutineScope.isActive) {
            break
        }
        // Restarting the clock after each save keeps the same time from being counted twice.
        startTime = System.currentTimeMillis()
        delay(300 * 1000L)
    }
}

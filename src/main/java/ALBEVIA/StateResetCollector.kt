@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ALBEVIA

import androidx.compose.runtime.MutableState
import app.compose.CountryConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

/**
 * Flow collector with two behaviours, selected by [kind]:
 * kind 0 waits three seconds and then refreshes four states from [CountryConfig];
 * any other kind cancels the job launched for the previous value and launches one for the latest.
 */
class StateResetCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> resetStates(value as Boolean)
            else -> {
                // first holds the previous job, second the scope, third the transform, fourth the downstream collector
                val previousJobRef = first as Ref.ObjectRef<Job?>
                // Null on the first value, since no job has been launched yet.
                val previousJob = previousJobRef.element
                if (previousJob != null) {
                    // Cancel and then join, so the previous transform has fully stopped before a
                    // new one starts, and at most one runs at a time.
                    previousJob.cancel(ChildCancelledException())
                    previousJob.join()
                }
                val transformLatest = third as ChannelFlowTransformLatest<Any?, Any?>
                val collector = fourth as FlowCollector<Any?>
                // UNDISPATCHED runs the transform at once in the caller's thread up to its first
                // suspension, with no dispatch delay.
                previousJobRef.element = (second as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    transformLatest.transform(collector, value)
                }
            }
        }
    }

    suspend fun resetStates(needsReset: Boolean) {
        // emit suspends here, so the upstream flow waits these three seconds before its next
        // value.
        delay(3000L)
        (first as MutableState<Any?>).value = CountryConfig.getCountry2()
        (second as MutableState<Any?>).value = CountryConfig.getIpCountry()
        (third as MutableState<Any?>).value = CountryConfig.getAfCountry()
        (fourth as MutableState<Any?>).value = CountryConfig.getCountrySource()
    }
}

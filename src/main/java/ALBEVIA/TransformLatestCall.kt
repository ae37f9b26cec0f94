@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Written to join ALBEVIA/StateResetCollector.kt: its transformLatest case (kotlinx-coroutines' own
// ChannelFlowTransformLatest collector, bundled in the app) calls the operator's transform on the downstream
// collector and the value; this reads the operator's transform and runs it so (only the library itself runs it).
package ALBEVIA

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

internal suspend fun <T, R> ChannelFlowTransformLatest<T, R>.transform(collector: FlowCollector<R>, value: T) {
    val block: suspend FlowCollector<R>.(T) -> Unit = this.transform
    block(collector, value)
}

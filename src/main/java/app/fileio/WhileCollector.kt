// Written from its callers: the collector of kotlinx's collectWhile as FileTruncateCoroutine.collectWhile uses it (the library's own is an anonymous class no source can name).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.fileio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/** The flow and collector types FileTruncateCoroutine's collectWhile and collectNavigation take. */
typealias AnyFlow = Flow<Any?>

typealias AnyFlowCollector = FlowCollector<Any?>

/** The transform of transformWhile: emits to the collector, and false ends the collection. */
typealias WhileTransform = suspend FlowCollector<Any?>.(Any?) -> Boolean

/**
 * Passes each value to [transform] with [downstream] as receiver; when it answers false, the
 * upstream collection is aborted with an AbortFlowException owned by this collector.
 */
class WhileCollector(
    private val transform: WhileTransform,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!transform(downstream, value)) throw AbortFlowException(this)
    }
}

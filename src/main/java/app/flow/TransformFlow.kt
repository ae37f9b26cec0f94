package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Shares upstream's replay cache and subscription count; only collect wraps the collector.
 */
internal class TransformFlow<T>(
    private val upstream: SharedFlow<T>,
    private val transform: suspend FlowCollector<T>.() -> Unit
): SharedFlow<T> by upstream {

    // Never returns: collecting a shared flow does not complete.
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(TransformCollector(collector, transform))
    }
}

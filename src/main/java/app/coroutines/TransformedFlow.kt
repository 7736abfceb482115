/*
 * A SharedFlow that delegates everything to upstream except collect, which wraps each collector
 * with transform; it never returns, as upstream collection never completes normally.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class TransformedFlow<out T>(
    private val upstream: SharedFlow<T>,
    private val transform: suspend (FlowCollector<in T>) -> Unit,
) : SharedFlow<T> by upstream {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(TransformingCollector(collector, transform))
    }
}

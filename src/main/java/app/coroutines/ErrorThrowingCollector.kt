/*
 * Fails collection with the given throwable at the first emitted value; a flow that emits nothing
 * completes normally.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorThrowingCollector(private val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}

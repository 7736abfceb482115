/*
 * Stores the first value passing predicate into holder and throws AbortFlowException owned by this
 * collector to stop upstream; if none pass, holder is untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

internal class FirstValueCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val holder: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            holder.element = value
            throw AbortFlowException(this)
        }
    }
}

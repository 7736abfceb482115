/*
 * Merges coroutine contexts so that copyable thread-context elements from the base are combined
 * with, not overwritten by, matching elements of the new context. withDefaultDispatcher builds on
 * that merge and adds the Default context when no interceptor is present. prepareThreadContext
 * searches caller frames for a ThreadStateRestorer and hands it the context and old value.
 */
package coroutines.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.f_2

internal object ContextUtils {

    internal fun mergeContexts(baseContext: CoroutineContext, context: CoroutineContext, propagateParentState: Boolean): CoroutineContext {
        val containsBaseThreadState = containsThreadElement(baseContext)
        val containsNewThreadState = containsThreadElement(context)
        // With no thread element on either side, the plain plus, where right-hand elements replace
        // left-hand ones by key, is enough.
        if (!containsBaseThreadState && !containsNewThreadState) return baseContext + context
        val callbackContext = Ref.ObjectRef<CoroutineContext>().apply { element = context }
        val baseContextMerged = baseContext.fold(EmptyCoroutineContext) { left: CoroutineContext,
            right: CoroutineContext.Element ->

            val result = right as? CopyableContextElement<*>
            val newRight = if (result != null) {
                // Uses the new context's element with the same key, else a fresh copy of the base
                // element, as the value to combine with.
                val threadState = callbackContext.element?.get(right.key) ?: result.copy()
                // Removing the key stops the raw new element from replacing the combined one at
                // the final plus.
                if (propagateParentState) {
                    callbackContext.element = callbackContext.element?.minusKey(right.key)
                }
                left + result.combineWith(threadState)
            } else left + right
            newRight

        }

        // New context with thread-local elimination if needed
        val cleanedContext = if (containsNewThreadState) callbackContext.element!!.fold(
            EmptyCoroutineContext,
            ThreadLocalFilter
        )
        else callbackContext.element
        return baseContextMerged + cleanedContext
    }

    internal fun containsThreadElement(context: CoroutineContext): Boolean {
        return context.fold(false, ThreadElementDetector)
    }

    internal fun CoroutineScope.withDefaultDispatcher(context: CoroutineContext): CoroutineContext {
        val mergedContext = mergeContexts(this.coroutineContext, context, true)
        val defaultContext = CoroutineContexts.Default
        // Check if already has any dispatcher
        return if (mergedContext !== defaultContext && mergedContext[ContinuationInterceptor] == null) {
            mergedContext + CoroutineContexts.Default
        } else mergedContext
    }

    internal fun prepareThreadContext(
        continuation: Continuation<*>,
        context: CoroutineContext,
        oldValue: Any?
    ): ThreadStateRestorer<*>? {
        // Returns null without walking when the continuation is not a stack frame or the context
        // lacks ThreadStateMarker.
        if (continuation !is CoroutineStackFrame) return null
        if (context[ThreadStateMarker] == null) return null
        var cont: CoroutineStackFrame = continuation

        var threadContext: ThreadStateRestorer<*>? = null
        // Checks for f_2 before each step outward, so an f_2 frame or the top of the stack ends
        // the walk with no result. The starting frame itself is never taken as the restorer.
        while (true) {
            if (cont is f_2) break
            cont = cont.callerFrame ?: break
            if (cont is ThreadStateRestorer<*>) {
                threadContext = cont
                break
            }
        }
        // Only a restorer that was found receives the context and old value, and that same object
        // is returned.
        threadContext?.restore(context, oldValue)

        return threadContext
    }
}

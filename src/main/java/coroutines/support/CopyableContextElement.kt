package coroutines.support

import kotlin.coroutines.CoroutineContext

/**
 * Merged by mergeContexts: combined with the new context's element, or with a copy of itself.
 */
interface CopyableContextElement<S> : ThreadLocalElement<S> {

    fun copy(): CopyableContextElement<S>

    fun combineWith(element: CoroutineContext.Element): CoroutineContext
}

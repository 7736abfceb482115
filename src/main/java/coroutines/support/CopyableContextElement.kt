/*
 * A thread context element that mergeContexts can duplicate with copy and join with a matching
 * element through combineWith.
 */
package coroutines.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

interface CopyableContextElement<S> : ThreadContextElement<S> {

    fun copy(): CopyableContextElement<S>

    fun combineWith(element: CoroutineContext.Element): CoroutineContext
}

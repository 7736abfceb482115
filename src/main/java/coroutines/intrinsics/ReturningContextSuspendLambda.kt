/*
 * Continuation used by startCoroutineUninterceptedOrReturn when the context is not empty; on
 * resume it rethrows a failure and otherwise returns the result unchanged.
 */
package coroutines.intrinsics

import continuations.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import stdlib.throwOnFailure

class ReturningContextSuspendLambda(
  completion: Continuation<Any?>,
  context: CoroutineContext
) : ContinuationImpl(completion, context) {
  override fun invokeSuspend(result: Any?): Any? {
    throwOnFailure(result)
    return result
  }
}

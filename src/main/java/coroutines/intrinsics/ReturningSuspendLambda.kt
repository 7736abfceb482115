/*
 * Context-free counterpart of ReturningContextSuspendLambda, used when the completion's context is
 * EmptyCoroutineContext.
 */
package coroutines.intrinsics

import continuations.RestrictedContinuationImpl
import kotlin.coroutines.Continuation
import stdlib.throwOnFailure

class ReturningSuspendLambda(completion: Continuation<Any?>) :
    RestrictedContinuationImpl(completion) {
  override fun invokeSuspend(result: Any?): Any? {
    throwOnFailure(result)
    return result
  }
}

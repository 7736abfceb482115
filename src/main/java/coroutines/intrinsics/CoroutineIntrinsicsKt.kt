/*
 * Starts suspend functions of the form (receiver, continuation) -> result without interception.
 * createCoroutineUnintercepted returns a continuation that does nothing until it is resumed.
 * startCoroutineUninterceptedOrReturn runs the function at once and hands back its direct return
 * value. Both choose a context-free continuation when the completion's context is
 * EmptyCoroutineContext and a context-carrying one otherwise.
 */
package coroutines.intrinsics

import continuations.ContinuationImpl
import continuations.RestrictedContinuationImpl
import continuations.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import stdlib.throwOnFailure

fun <R, T> Function2<R, Continuation<T>, Any?>.createCoroutineUnintercepted(
  receiver: R,
  completion: Continuation<T>
): Continuation<Unit> {
  val probeCompletion: Continuation<Unit>
  // A SuspendLambda is asked to create its own continuation; any other function gets the
  // hand-written two-step wrapper below.
  if (this is SuspendLambda) {
    probeCompletion = this.create(receiver, completion)
  } else {
    val context = completion.context
    probeCompletion = if (context == EmptyCoroutineContext) {
      object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
        private var label = 0

        override fun invokeSuspend(result: Any?): Any? {
          var result = result
          // Resumed first with Unit: label 0→1, the function runs with this wrapper as its
          // continuation and its return value is passed back; if it suspended and is later resumed
          // with v, label 1→2 and v is returned; any further resume throws.
          when (this.label) {
            0 -> {
              this.label = 1
              throwOnFailure(result)
              result = this@createCoroutineUnintercepted.invoke(receiver, this)
            }
            1 -> {
              this.label = 2
              throwOnFailure(result)
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
          }
          return result
        }
      }
    } else {
      object : ContinuationImpl(completion as Continuation<Any?>, context) {
        private var label = 0

        override fun invokeSuspend(result: Any?): Any? {
          var result = result
          when (this.label) {
            0 -> {
              this.label = 1
              throwOnFailure(result)
              result = this@createCoroutineUnintercepted.invoke(receiver, this)
            }
            1 -> {
              this.label = 2
              throwOnFailure(result)
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
          }
          return result
        }
      }
    }
  }
  return probeCompletion
}

/**
 * Falls back to the receiver itself when it is not a ContinuationImpl or when its intercepted()
 * result is null or not a Continuation<T>.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> {
  val impl = this as? ContinuationImpl
  return impl?.intercepted() as? Continuation<T> ?: this
}

fun <R, T> Function2<R, Continuation<T>, Any?>.startCoroutineUninterceptedOrReturn(
  receiver: R,
  completion: Continuation<T>
): Any? {
  @Suppress("UNCHECKED_CAST")
  val retCompletion: Continuation<Any?> = if (EmptyCoroutineContext === completion.context)
    ReturningSuspendLambda(completion as Continuation<Any?>)
  else
    ReturningContextSuspendLambda(
      completion as Continuation<Any?>, completion.context
    )
  // The function runs immediately, with the wrapper as its continuation, and whatever it returns
  // directly is returned unchanged.
  return this.invoke(receiver, retCompletion)
}

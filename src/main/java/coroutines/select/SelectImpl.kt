/*
 * Tracks a select in one atomically swapped state field. The field starts at stateReg, becomes a
 * growing list of registered clause operations, and can be moved to stateCancelled. stateCompleted
 * and Cancelled instances both count as finished. Every change goes through stateUpdater's
 * compareAndSet in a retry loop, so each update applies only to the state it read. result is a
 * plain field that setResult writes without synchronization.
 */
package coroutines.select

import internals.SelectHandle
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.b_2
import support.PendingState
import support.Waiter

open class SelectImpl<R> :
  b_2, SelectInstance<R>, Waiter {

  @JvmField
  var result: Any? = null

  // Looked up by name by stateUpdater.
  @Volatile
  private var `state$volatile`: Any? = SelectStates.stateReg

  /**
   * Returns true only when the clause was registered (code 1); a cancelled or completed select
   * gives false.
   */
  override fun trySelect(clauseOp: Any, idempotent: Any?): Boolean =
    selectOrRegister(clauseOp, idempotent) == 1

  override fun c(cause: Throwable?) {
    // Retries until it either finds the select completed, which is left as is, or replaces any
    // other state, including a list of registered clauses.
    while (true) {
      val curState = `state$volatile`
      if (curState === SelectStates.stateCompleted) return
      if (stateUpdater.compareAndSet(this, curState, SelectStates.stateCancelled)) {
        return
      }
    }
  }

  override fun setResult(result: Any?) {
    this.result = result
  }

  /**
   * Atomically adds [op] to the list of registered clauses.
   * Returns 1 once added, 2 when cancelled and 3 when already completed.
   */
  fun selectOrRegister(
    op: Any?,
    idempotent: Any?
  ): Int {
    while (true) { // lock-free loop on state
      val curState = `state$volatile`
      // A PendingState is spun on, re-reading the field until another thread replaces it.
      if (curState is PendingState) continue
      if (curState == SelectStates.stateCompleted || curState is SelectImpl<*>.Cancelled) return 3
      if (curState == SelectStates.stateCancelled) return 2
      if (curState == SelectStates.stateReg) {
        // Each append builds a new list, so a failed compareAndSet leaves the published list
        // untouched; for example, [a] plus b yields a fresh [a, b].
        val update = listOf(op)
        if (stateUpdater.compareAndSet(this, curState, update)) return 1
        continue // repeat one more time
      }
      if (curState is List<*>) {
        val update = curState + op
        if (stateUpdater.compareAndSet(this, curState, update)) return 1
        continue
      } else
      error("Unexpected state: $curState")
    }
  }

  override fun disposeOnSelect(handle: SelectHandle<*>, index: Int) {
  }

  inner class Cancelled

  companion object {
    /**
     * newUpdater checks at class initialization that the named field exists and is volatile, so
     * renaming the field makes it throw.
     */
    @JvmField
    val stateUpdater: AtomicReferenceFieldUpdater<SelectImpl<*>, Any> =
      AtomicReferenceFieldUpdater.newUpdater(
        SelectImpl::class.java,
        Any::class.java,
        "state\$volatile"
      )
  }
}

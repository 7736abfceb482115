package coroutines.select

/**
 * Implemented by SelectImpl, whose trySelect delegates to selectOrRegister.
 */
interface SelectInstance<R> {

  /**
   * Tries to select the given clause; returns `true` on success.
   */
  fun trySelect(clauseOp: Any, idempotent: Any?): Boolean

  /**
   * Stores the given result.
   */
  fun setResult(result: Any?)
}

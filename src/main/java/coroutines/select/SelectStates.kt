package coroutines.select

import internals.DispatcherHolder

// Marker values for the state and the result of a select.
object SelectStates {

  /**
   * Single shared instances; SelectImpl matches its state against them, so never recreate them.
   */
  @JvmField
  val stateReg =
    DispatcherHolder("STATE_REG")
  @JvmField
  val stateCompleted =
    DispatcherHolder("STATE_COMPLETED")
  @JvmField
  val stateCancelled =
    DispatcherHolder("STATE_CANCELLED")

  @JvmField
  val noResult =
    DispatcherHolder("NO_RESULT")

}

/*
 * Wraps one incomplete state in a holder object that adds no behavior of its own.
 */
package coroutines.support

internal class StateHolder(
    val state: IncompleteState
)

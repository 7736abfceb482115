/*
 * An incomplete state holding a node list that always reports itself as not active.
 */
package coroutines.support

  internal class InactiveListState(override val list: NodeList) : IncompleteState {
    override val isActive: Boolean get() = false
    override fun toString(): String = super.toString()
}

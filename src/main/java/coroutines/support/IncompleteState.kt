/*
 * Shape shared by incomplete states: an activity flag and an optional node list.
 */
package coroutines.support

internal interface IncompleteState {
    val isActive: Boolean
    val list: NodeList?
}

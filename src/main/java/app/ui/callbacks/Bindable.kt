/*
 * Lifecycle contract with start, stop and unbind steps for implementers.
 */
package app.ui.callbacks

interface Bindable {
    fun start()
    fun stop()
    fun unBind()
}

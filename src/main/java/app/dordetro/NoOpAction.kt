/*
 * Empty action for places that require a callback but have nothing to do.
 */
package app.dordetro

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

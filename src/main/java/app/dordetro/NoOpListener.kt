/*
 * Listener that does nothing when invoked, for when no reaction is needed.
 */
package app.dordetro

object NoOpListener : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

/*
 * Callback that does nothing when invoked, usable as a default.
 */
package app.dordetro

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

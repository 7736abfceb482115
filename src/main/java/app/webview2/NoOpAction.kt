/*
 * A shared no-argument function whose call does nothing, for slots that need a callback but no
 * action.
 */
package app.webview2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}

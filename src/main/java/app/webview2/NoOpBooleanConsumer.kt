/*
 * A shared function that takes a Boolean and ignores it, for callback slots needing no action.
 */
package app.webview2

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}

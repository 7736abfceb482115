/*
 * A shared function that takes a String and ignores it, for callback slots needing no action.
 */
package app.webview2

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {}
}

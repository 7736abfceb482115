/*
 * A shared function object that builds a new ConsoleLogChromeClient on every call, typed only as
 * Any.
 */
package app.webview2

import app.webview3.ConsoleLogChromeClient

object JsBridgeFactory : () -> Any {
    override fun invoke(): Any {
        return ConsoleLogChromeClient()
    }
}

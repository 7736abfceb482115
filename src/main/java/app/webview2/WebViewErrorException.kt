/*
 * A throwable whose only content is the message passed in.
 */
package app.webview2

class WebViewErrorException(
    override val message: String
) : Throwable(message)

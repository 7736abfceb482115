package app.webview2

/**
 * Receives either a callback id with its data string or the error that was raised.
 */
interface TokenResultCallback {
    fun onSuccess(callbackId: String, data: String)
    fun onError(error: Throwable)
}

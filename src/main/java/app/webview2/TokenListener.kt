/*
 * Single-method listener that accepts one string; TokenServiceLazyProvider resolves it from Koin.
 */
package app.webview2

interface TokenListener {
    fun accept(webView: String)
}

/*
 * Declares the lifecycle calls a web view screen's presenter exposes.
 */
package webview.presenter

interface WebViewPresenter {
    fun start()
    fun observeMessages()
    fun unBind()
}

/*
 * Declares the screen callbacks the presenter uses: handling bus messages and supplying
 * screen-view data.
 */
package webview.presenter

import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.ScreenViewFromWebviewModel

interface WebViewView {
    fun handleMessage(request: WebViewMessageRequest)
    fun getScreenView(): ScreenViewFromWebviewModel
}

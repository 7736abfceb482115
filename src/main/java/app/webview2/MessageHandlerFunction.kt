package app.webview2

import com.example.feature_webview.CustomWebview

class MessageHandlerFunction(
    private val webview: CustomWebview
) : (Int, String, String) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: String) {
        // Forwards all three arguments to handlerMessage unchanged and in the same order.
        webview.handlerMessage(p1, p2, p3)
    }

}

package app.webview2

import com.example.feature_webview.CustomWebview
import com.example.feature_webview.CustomWebview.Companion.logWebError

class MessageHandlerFunction(
    private val webview: CustomWebview
) : (Int, String, String) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: String) {
        // Forwards all three arguments to logWebError unchanged and in the same order.
        webview.logWebError(p1, p2, p3)
    }

}

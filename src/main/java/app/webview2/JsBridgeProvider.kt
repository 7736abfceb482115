/*
 * Builds a HelpWebViewClient for one CustomWebview, wiring its URL change, error, page-finished
 * and page-visible hooks to small function objects that call back into that same view. The context
 * is held only through a WeakReference, and the view's outFlowCallback is cast, unchecked, to a
 * nullable-string consumer.
 */
package app.webview2

import android.content.Context
import app.webview3.HelpWebViewClient
import com.example.feature_webview.CustomWebview
import java.lang.ref.WeakReference

class JsBridgeProvider(
    private val webview: CustomWebview,
    private val context: Context
) : () -> HelpWebViewClient {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): HelpWebViewClient {
        return HelpWebViewClient(
            changeUrLoadListener = UpdateLoadFunction(webview),
            context = WeakReference(context),
            onErrorCallback = MessageHandlerFunction(webview),
            onPageFinishedCallback = PageFinishedFunction(webview),
            outFlowWebView = webview.outFlowCallback as (String?) -> Unit,
            onPageVisibleCallback = PageVisibleFunction(webview)
        )
    }
}

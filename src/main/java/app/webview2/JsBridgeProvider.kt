package app.webview2

import android.content.Context
import app.webview3.HelpWebViewClient
import com.example.feature_webview.CustomWebview
import java.lang.ref.WeakReference

class JsBridgeProvider(
    private val webview: CustomWebview,
    private val context: Context
) : () -> Any {
    override fun invoke(): Any {
        // The client holds the context only weakly; each call builds a new client and new adapters
        // around the same web view.
        return HelpWebViewClient(
            updateLoad = UpdateLoadFunction(webview),
            context = WeakReference(context),
            error = MessageHandlerFunction(webview),
            pageFinish = PageFinishedFunction(webview),
            presenter = webview.getOutFlowCallback,
            visible = PageVisibleFunction(webview)
        )
    }
}

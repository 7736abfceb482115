/*
 * Routes a WebView's navigation and loading events to callbacks supplied by its owner. Matching
 * URLs are diverted: some go to outFlowWebView, others open through an external VIEW intent, and
 * the rest load in the WebView. History updates, page visibility, page finish and errors are
 * passed on through the other callbacks. The context is held weakly, so the client does not keep
 * it alive.
 */
package app.webview3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import br.com.talbetra.feature_logger.logger.LoggerWrap
import com.shoestock.R
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("DEPRECATION")
class HelpWebViewClient(
    private val changeUrLoadListener: (String) -> Unit,
    private val context: WeakReference<Context>,
    private val onErrorCallback: (code: Int, description: String, failingUrl: String) -> Unit,
    private val onPageFinishedCallback: (Boolean) -> Unit,
    private val outFlowWebView: (String?) -> Unit,
    private val onPageVisibleCallback: () -> Unit
) : WebViewClient(), KoinComponent {
    private val logger: LoggerWrap by inject()

    /**
     * Hands the URL text to outFlowWebView and reports it handled, so the WebView does not load
     * it.
     */
    private fun handleUrl(request: WebResourceRequest?): Boolean {
        outFlowWebView(request?.url.toString())
        return true
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        onPageVisibleCallback()
        super.onPageCommitVisible(view, url)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val hasHandled = when {
            // If the weak context was cleared, the resource lookup yields null and this branch
            // never matches.
            request?.url.toString() == context.get()?.getString(R.string.zendesk_url_http) ->
                handleUrl(request)

            request?.url.toString().contains("wa.me") -> {
                try {
                    Intent("android.intent.action.VIEW").apply {
                        data = Uri.parse(request?.url?.toString())
                        context.get()?.startActivity(this)
                    }
                } catch (e: Exception) {
                    logger.sendError(
                        HelpWebViewClient::class.java,
                        "Application not installed url: ${request?.url}", e
                    )
                }
                true
            }

            request?.url.toString().contains("service.yourviews.com.br") -> handleUrl(request)
            else -> false
        }
        // The non-short-circuit or always calls the superclass too; the result is true if either
        // side is true.
        return hasHandled or super.shouldOverrideUrlLoading(view, request)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // A null URL is reported as an empty string.
        changeUrLoadListener(url.orEmpty())
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        error?.let {
            onErrorCallback(error.errorCode, error.description.toString(), request?.url.toString())
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // Only API levels up to M report HTTP errors here; newer levels return after the
        // superclass call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) return
        errorResponse?.let {
            onErrorCallback(
                errorResponse.statusCode,
                errorResponse.reasonPhrase,
                request?.url.toString()
            )
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Always passes true; no failure state is tracked here.
        onPageFinishedCallback(true)
        super.onPageFinished(view, url)
    }
}

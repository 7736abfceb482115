/*
 * A FrameLayout that hosts a WebView, a progress bar and an error view, and loads pages with
 * JavaScript enabled and a bridge object named FreedomSDK. Page messages go through
 * WebViewCommunicationInterface to the injected presenter, which reports back through onSuccess
 * and onError; these call JavaScript callbacks in the page. The companion extension functions
 * switch between the progress, page and error views, report URL changes and log load errors. Views
 * and helpers are created lazily, so they are only touched after init has inflated the layout.
 */
package com.example.feature_webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import app.webview2.AfterSalesUrlProvider
import app.webview2.EmptyViewProvider
import app.webview2.InvalidTokenException
import app.webview2.JsBridgeProvider
import app.webview2.ProgressBarProvider
import app.webview2.TokenPairException
import app.webview2.TokenResultCallback
import app.webview2.WebViewDependencyProvider
import app.webview2.WebViewErrorException
import app.webview2.WebViewMessageBus
import app.webview2.WebViewProvider
import app.webview2.TokenListener
import app.webview3.HelpWebViewClient
import br.com.talbetra.di.R as DesignSystemR
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.emptyview.EmptyView
import com.shoestock.R
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), KoinComponent, TokenResultCallback {

    /**
     * Koin builds the presenter on first use, with parameters from a WebViewDependencyProvider
     * made around this view.
     */
    internal val presenter: TokenListener by inject(parameters = WebViewDependencyProvider(this))
    private val emptyView: EmptyView by lazy(EmptyViewProvider(this))
    var currentUrl = ""
    /**
     * Stays true until loadUrl is called with showProgress false. While it is true, finishLoading
     * shows the page only when asked to.
     */
    var initialLoad = true
    private val menuUrl: String by lazy(AfterSalesUrlProvider(context))
    private val webview: WebView by lazy(WebViewProvider(this))
    private val progressBar: FrameLayout by lazy(ProgressBarProvider(this))
    private val webviewClient: HelpWebViewClient by lazy(JsBridgeProvider(this, context))
    private val webChromeClient: WebChromeClient by lazy { WebChromeClient() }
    var onReload: () -> Unit = {}
    var onLoadResult: (Boolean) -> Unit = {}

    /**
     * Set on every loadUrl; restoreViews reveals the page only when it is true.
     */
    var showWebviewOnLoad = false

    /**
     * The setter is private, so callers set this through withOutFlowCallback.
     */
    internal var outFlowCallback: (String) -> Unit = {}
        private set

    private val logger: LoggerWrap by inject()

    // Network errors that replace the page with the retry view
    private val errorCodes = listOf(
        "net::ERR_INTERNET_DISCONNECTED",
        "net::ERR_CONNECTION_TIMED_OUT",
        "net::ERR_NAME_NOT_RESOLVED",
        "net::ERR_TIMED_OUT"
    )

    fun loadUrl(
        url: String,
        showProgress: Boolean = true,
        showWebViewOnLoad: Boolean = false
    ) {
        // This is a process-wide WebView setting, so it turns remote debugging off for every
        // WebView in the app.
        WebView.setWebContentsDebuggingEnabled(false)
        showWebviewOnLoad = showWebViewOnLoad
        // Without the progress bar, the page is shown at once and initialLoad is cleared, so
        // finishLoading will then always show the page.
        if (!showProgress) {
            progressBar.hide()
            webview.show()
            initialLoad = false
        }
        currentUrl = url
        // Any failure during setup or loading hides both the page and the progress bar, shows a
        // non-reloading error view and logs the exception.
        try {
            webview.settings.javaScriptEnabled = true
            webview.settings.domStorageEnabled = true
            webview.webViewClient = webviewClient
            webview.webChromeClient = webChromeClient
            // Registered before loadUrl because injected objects reach JavaScript only on the next
            // page load; the page's messages go to the presenter, null events are dropped.
            webview.addJavascriptInterface(
                WebViewCommunicationInterface { event -> if (event != null) presenter.accept(event) },
                "FreedomSDK"
            )
            webview.loadUrl(url)
        } catch (e: Exception) {
            progressBar.hide()
            webview.hide()
            // false makes the try-again button do nothing, because no page loaded that could be
            // reloaded.
            setEmptyView(false)
            logger.sendError(CustomWebview::class.java, WEBVIEW, e)
        }
    }

    init {
        inflate(context, R.layout.custom_webview, this)
    }

    /**
     * Shows the error view. When shouldReload is true, its action hides the error view, shows the
     * progress bar and reloads the current page.
     */
    private fun setEmptyView(shouldReload: Boolean) {
        val view = emptyView.bind(R.string.ops_title, R.string.network_error)
        view.setImage(DesignSystemR.drawable.icon_ops)
        view.setAction(R.string.try_again, 0) {
            if (shouldReload) {
                emptyView.hide()
                progressBar.show()
                webview.reload()
            }
        }
        view.show()
    }

    /**
     * JSONObject.quote wraps each value as a JavaScript string literal with quotes, backslashes
     * and line breaks escaped, so the data cannot break the script.
     */
    override fun onSuccess(idService: String, data: String) {
        webview.evaluateJavascript(
            "javascript:FreedomSDK.executeCallbackOnSuccess(${JSONObject.quote(idService)}, ${JSONObject.quote(data)})",
            null
        )
    }

    /**
     * An InvalidTokenException's event goes to the shared message bus. A TokenPairException's pair
     * becomes the service id and data for the page's error callback. Any other throwable is
     * ignored.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is InvalidTokenException -> WebViewMessageBus.messageSubject.onNext(throwable.event)
            is TokenPairException -> throwable.error.run { executeCallbackOnError(first, second) }
        }
    }

    /**
     * Uses the same quoting as onSuccess.
     */
    fun executeCallbackOnError(idService: String, data: String) {
        webview.evaluateJavascript(
            "javascript:FreedomSDK.executeCallbackOnError(${JSONObject.quote(idService)}, ${JSONObject.quote(data)})",
            null
        )
    }

    fun navigateTo(url: String) {
        webview.loadUrl(url)
    }

    fun loadMenuUrl() {
        webview.loadUrl(menuUrl)
    }

    /**
     * Each with-method returns this, so setup calls can be chained.
     */
    fun withOutFlowCallback(outFlowWebView: (String) -> Unit): CustomWebview {
        this.outFlowCallback = outFlowWebView
        return this
    }

    fun withLoadResultCallback(callback: (Boolean) -> Unit): CustomWebview {
        this.onLoadResult = callback
        return this
    }

    fun withReloadCallback(callback: () -> Unit): CustomWebview {
        this.onReload = callback
        return this
    }

    /**
     * Returns true when the WebView handled back by going to its previous page, and false when the
     * caller must handle back itself.
     */
    fun goBackIfPossible(): Boolean {
        return if (webview.canGoBack()) {
            webview.goBack()
            true
        } else {
            false
        }
    }

    companion object {

        private const val WEBVIEW = "WEBVIEW"

        @JvmStatic
        fun CustomWebview.finishLoading(showWebview: Boolean) {
            onReload()
            if (!initialLoad) {
                progressBar.hide()
                webview.show()
            } else {
                if (showWebview) {
                    progressBar.hide()
                    webview.show()
                } else {
                    webview.hide()
                }
            }
        }

        @JvmStatic
        fun CustomWebview.restoreViews() {
            if (showWebviewOnLoad) {
                progressBar.hide()
                webview.show()
            }
        }

        @JvmStatic
        fun CustomWebview.handleUrlChange(url: String) {
            // A URL that contains the menu URL, such as the menu URL with a query added, clears
            // history and cache and reports false. After this, goBackIfPossible returns false. Any
            // other URL reports true.
            if (url.contains(menuUrl)) {
                webview.clearHistory()
                webview.clearCache(true)
                onLoadResult(false)
            } else {
                onLoadResult(true)
            }
        }

        @JvmStatic
        fun CustomWebview.logWebError(errorCode: Int, description: String, failingUrl: String) {
            // Both warnings are sent for every error, whether or not the view changes.
            logger.run {
                sendWarn(
                    CustomWebview::class.java,
                    WEBVIEW,
                    WebViewErrorException("Code error: $errorCode -- error $description")
                )
                sendWarn(
                    CustomWebview::class.java,
                    WEBVIEW,
                    WebViewErrorException("url $failingUrl")
                )
            }

            // The retry view replaces the page only when the failing URL is the one last passed to
            // loadUrl and the description exactly matches an entry in errorCodes. navigateTo and
            // loadMenuUrl leave currentUrl unchanged, so their failures are only logged.
            if (failingUrl == currentUrl && errorCodes.contains(description)) {
                webview.hide()
                setEmptyView(true)
            }

        }
    }
}

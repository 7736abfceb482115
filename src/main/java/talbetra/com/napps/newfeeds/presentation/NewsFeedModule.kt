/*
 * A layout that acts as the presenter's view and drives a WebView for the news feed. loadContent
 * has to run first: it stores the host callback, sets up the WebView and opens the repository URL
 * or reports an error. On an error, the WebView steps back and the callback runs.
 */
package talbetra.com.napps.newfeeds.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import app.newsfeed.web.InflateFeedContainer
import app.newsfeed.web.NewsFeedPresenter
import app.newsfeed.web.NewsFeedView
import app.newsfeed.web.NewsFeedWebViewClient
import app.newsfeed.web.ResolvePresenter
import app.newsfeed.web.FindFeedWebView
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

@SuppressLint("SetJavaScriptEnabled")
class NewsFeedModule : LinearLayout, NewsFeedView, KoinComponent {

    private val loaderView: View by lazy(InflateFeedContainer(context, this))
    private val webViewContainer: WebView by lazy(FindFeedWebView(this))
    internal val presenter: NewsFeedPresenter by lazy((ResolvePresenter(this, null) { parametersOf(this) } as () -> NewsFeedPresenter))

    private val webViewClient = NewsFeedWebViewClient(this)
    /**
     * Stays a no-op until loadContent replaces it, so an earlier showError only moves the WebView
     * back.
     */
    private var callback: () -> Unit = { }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Reading loaderView here runs its lazy initializer while the layout is being built.
        addView(loaderView)
    }

    override fun openUrl(url: String) {
        webViewContainer.loadUrl(url)
    }

    override fun showError() {
        webViewContainer.goBack()
        callback()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadContent(callback: () -> Unit) {
        this.callback = callback

        with(webViewContainer.settings) {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        webViewContainer.webViewClient = webViewClient

        with(presenter) {
            // An empty URL leads to showError, which moves the WebView back and calls the callback
            // from the host.
            if (repository.getPageUrl().isNotEmpty()) {
                view.openUrl(repository.getPageUrl())
            } else {
                view.showError()
            }
        }
    }

    /**
     * True means WebView history took the back press; false tells the caller to leave the screen.
     */
    fun goBackIfPossible(): Boolean {
        return if (webViewContainer.canGoBack()) {
            webViewContainer.goBack()
            true
        } else {
            false
        }
    }
}

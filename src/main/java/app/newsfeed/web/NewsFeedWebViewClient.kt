/*
 * Sends every link the web view tries to load to the presenter's view, so the page never navigates
 * by itself.
 */
package app.newsfeed.web

import android.webkit.WebView
import android.webkit.WebViewClient
import talbetra.com.napps.newfeeds.presentation.NewsFeedModule

internal class NewsFeedWebViewClient(
    private val module: NewsFeedModule
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        module.presenter.let {
            if (url != null)
                it.view.openUrl(url)
            else
                it.view.showError()
        }
        // Returning true tells WebView the load is handled, including when the URL is null.
        return true
    }
}

/*
 * Supplies, on each call, the WebView found under new_feed_root inside the given NewsFeedModule.
 */
package app.newsfeed.web

import android.webkit.WebView
import com.shoestock.R
import talbetra.com.napps.newfeeds.presentation.NewsFeedModule

internal class FindFeedWebView(
    private val module: NewsFeedModule
) : Function0<WebView> {
    override fun invoke(): WebView = module.findViewById(R.id.new_feed_root)
}

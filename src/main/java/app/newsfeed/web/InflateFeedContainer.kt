/*
 * Builds a fresh feed container view from new_feed_container each time it is invoked, with the
 * module as the layout parent.
 */
package app.newsfeed.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.shoestock.R
import talbetra.com.napps.newfeeds.presentation.NewsFeedModule

internal class InflateFeedContainer(
    private val context: Context,
    private val module: NewsFeedModule
) : Function0<View> {
    /**
     * Because attachToRoot is false, the module only supplies layout params, and the caller must
     * add the returned view itself.
     */
    override fun invoke(): View = LayoutInflater.from(context)
        .inflate(R.layout.new_feed_container, module, false)
}

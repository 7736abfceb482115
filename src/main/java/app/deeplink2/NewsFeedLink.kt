/*
 * Fills navigation_news_feed with the constant "newsfeed" and sets new-task, clear-top and
 * clear-task flags, so the feed replaces the current task instead of stacking on it.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class NewsFeedLink(private val context: Context): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            data =
                    Uri.parse(context.getString(R.string.navigation_news_feed, "newsfeed"))
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}

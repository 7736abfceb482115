/*
 * Turns an Error into user-facing text through the analytics tracker, using the fragment's current
 * context.
 */
package app.wishlist

import analytics.AnalyticsTracker
import br.com.talbetra.model.Error
import talbetra.com.napps.wishlist.WishListFragment

internal class ErrorMessageMapper(private val fragment: WishListFragment) : (Error) -> String {
    /**
     * A null message comes back as an empty string.
     */
    override fun invoke(error: Error): String = AnalyticsTracker.getErrorMessage(error, fragment.context).orEmpty()
}

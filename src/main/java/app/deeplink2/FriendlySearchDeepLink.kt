/*
 * Fills an intent's data with a friendly-search URI, formatting the search term into a string
 * resource.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class FriendlySearchDeepLink(
    private val context: Context,
    private val searchTerm: String
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        // The term is placed into the format string exactly as given, then the resulting text is
        // parsed as a URI.
        intent.data = Uri.parse(
            context.getString(R.string.navigation_friendly_search, searchTerm)
        )
    }
}

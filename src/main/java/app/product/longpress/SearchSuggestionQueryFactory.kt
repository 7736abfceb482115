/*
 * Inflates the search suggestion query layout as a new LinearLayout each time it is invoked.
 */
package app.product.longpress

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.shoestock.R
import kotlin.jvm.functions.Function0
import talbetra.com.napps.lst.view.SearchSuggestionQueryView

class SearchSuggestionQueryFactory(
    private val context: Context,
    private val searchView: SearchSuggestionQueryView
) : Function0<LinearLayout> {

    override fun invoke(): LinearLayout {
        val inflater = LayoutInflater.from(context)
        // searchView is passed only so the root's layout params can be built, and attachToRoot
        // false leaves the view unattached.
        val search = inflater.inflate(R.layout.search_suggestion_query, searchView, false)
        // The cast throws if the layout root is not a LinearLayout.
        return search as LinearLayout
    }
}

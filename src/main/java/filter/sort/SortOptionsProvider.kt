/*
 * Builds the fixed list of sort choices for the filter screen. Each choice pairs a localized label
 * with a FilterQuery on the "sort" parameter, and its value is a code read from string resources.
 */
package filter.sort

import android.content.Context
import app.filter.model.FilterOption
import com.shoestock.R
import talbetra.com.napps.filter.bottom.model.FilterQuery

class SortOptionsProvider(private val context: Context) : SortOptions {
    /**
     * Strings are resolved through the Context on every call, so a new list is built each time.
     * All five entries share the query name "sort" and differ only in label and code.
     */
    override fun getSortOptions() =
        listOf(
            FilterOption(
                context.getString(R.string.sort_relevance),
                FilterQuery(
                    "sort",
                    context.getString(R.string.sort_relevance_code)
                )
            ),
            FilterOption(
                context.getString(R.string.sort_offers),
                FilterQuery(
                    "sort",
                    context.getString(R.string.sort_offers_code)
                )
            ),
            FilterOption(
                context.getString(R.string.sort_news_releases),
                FilterQuery(
                    "sort",
                    context.getString(R.string.sort_news_releases_code)
                )
            ),
            FilterOption(
                context.getString(R.string.sort_lowest_first),
                FilterQuery(
                    "sort",
                    context.getString(R.string.sort_lowest_first_code)
                )
            ),
            FilterOption(
                context.getString(R.string.sort_highest_first),
                FilterQuery(
                    "sort",
                    context.getString(R.string.sort_highest_first_code)
                )
            )
        )
}

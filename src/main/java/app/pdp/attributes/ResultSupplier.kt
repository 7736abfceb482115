/*
 * A deferred action that runs when invoked, chosen by an integer key that decides how the untyped
 * target and argument are cast and used. Key 0 shows the virtual-dressing and size-table buttons
 * on an AttributesContainer. Key 1 builds a title/content Bundle. Key 2 opens the filter bottom
 * sheet for a ProductListFragment. Any other key builds a seller Bundle from a
 * ProductListFragment. A target or argument of the wrong type fails with ClassCastException only
 * when invoke runs. Bundle branches return the Bundle, and the other branches return null.
 */
package app.pdp.attributes

import android.os.Bundle
import android.view.View
import app.filter.model.FilterGroup
import app.filter.model.FilterOption
import br.com.talbetra.productlist.model.SearchResult
import pellenia.ProductListFragment
import filter.FilterBottomSheetFragment
import java.net.URI
import timber.log.Timber
import talbetra.com.napps.filter.bottom.model.FilterQuery

class ResultSupplier(
    val target: Any?,
    val argument: Any?,
    val key: Int
) : Function0<Any?> {
    /**
     * Stores content as target and title as argument, so key 1 puts the title under "mTitle" and the
     * content under "content".
     */
    constructor(title: String?, content: String?) : this(content, title, 1)

    /**
     * Does the work again on every call and keeps nothing between invocations.
     */
    override fun invoke(): Any? {
        return when(key) {
            0 -> {
                val container = target as AttributesContainer
                val code = argument as String?
                container.apply {
                    // Each button needs version support plus its own flag, and a missing view is
                    // skipped through the safe call. When these conditions fail, the buttons keep
                    // their current visibility.
                    if (isVersionSupported && flag75Enabled) {
                        virtualDressingButton?.apply {
                            visibility = View.VISIBLE
                            // Each click creates a new action with the captured code and 0 and
                            // runs it straight away.
                            onClick { OpenVirtualDressingAction(code, 0).invoke() }
                        }
                    }
                    if (isVersionSupported && flag79Enabled) {
                        tableSizeButton?.apply {
                            visibility = View.VISIBLE
                            onClick { OpenTableSizeAction(code, 0).invoke() }
                        }
                    }
                }
                null
            }
            1 -> {
                val categoryName = argument as String?
                val parentCategoryName = target as String?
                Bundle().apply {
                    putString("mTitle", categoryName)
                    putString("content", parentCategoryName)
                }
            }
            2 -> {
                val view = target as ProductListFragment
                val searchResult = argument as SearchResult
                // Reads filters from the URL only when none are selected yet, so existing
                // selections are kept and repeated invocations do not add duplicates.
                if (view.selectedFilters.isEmpty()) {
                    // Read the key/value pairs of the list path's query string
                    val queries = ArrayList<Pair<String, String>>()
                    // A malformed listPath throws inside URI, gets logged and leaves queries
                    // empty, so the sheet still opens with no preselected filters.
                    try {
                        val rawQuery = URI(view.listPath).rawQuery
                        if (rawQuery != null) {
                            // Values stay URL-encoded because rawQuery is used. Trailing empty
                            // pieces are dropped, so "a=b=c&size=&" gives ("a","b") and skips
                            // "size", which splits to just ["size"].
                            for (param in rawQuery.split("&").dropLastWhile { it.isEmpty() }) {
                                val parts = param.split("=").dropLastWhile { it.isEmpty() }
                                if (parts.size >= 2) {
                                    queries.add(Pair(parts[0], parts[1]))
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        Timber.e(exception)
                    }
                    view.selectedFilters.addAll(
                            queries.map { FilterQuery(it.first, it.second) }
                    )
                }
                // Throws NullPointerException when aggregates is null. A missing bucket list gives
                // an empty filter list, and missing bucket values become empty strings.
                val filterGroups = view.aggregates!!
                        .map { aggregate ->
                            FilterGroup(
                                    groupName = aggregate.keyName,
                                    groupCode = aggregate.keyNormalizedName,
                                    min = aggregate.min,
                                    max = aggregate.max,
                                    filters = aggregate.buckets
                                            ?.map { bucket ->
                                                FilterOption(
                                                        filterName = bucket.value ?: "",
                                                        filterQuery = FilterQuery(aggregate.keyNormalizedName, bucket.normalizedValue ?: ""),
                                                        filterGroupCode = aggregate.keyNormalizedName
                                                )
                                            } ?: emptyList()
                            )
                        }
                // When the fragment has no fragmentManager, nothing is shown and the branch still
                // returns null.
                view.fragmentManager?.run {
                    val filterBottomSheetFragment = FilterBottomSheetFragment().apply {
                        arguments = Bundle().apply {
                            putString("SEARCH_BASE_URL", view.listPath)
                            // Copies into new ArrayLists, as putParcelableArrayList requires, so
                            // the sheet gets a snapshot of the current selections.
                            putParcelableArrayList("SELECTED_FILTERS", ArrayList(view.selectedFilters))
                            putParcelableArrayList("FILTER_GROUP_LIST", ArrayList(filterGroups))
                            putInt("FOUND_PRODUCTS_QUANTITY", searchResult.total)
                            // Both viewHolder and sellerSwitch must be non-null here, or this
                            // throws NullPointerException.
                            putBoolean("FREE_SHIPPING_FILTER_ENABLE", view.viewHolder!!.sellerSwitch!!.isChecked)
                        }
                        // The list fragment itself receives the sheet's filter results.
                        resultListener = view
                    }
                    filterBottomSheetFragment.show(this, "FILTER_BOTTOM_SHEET_TAG")
                }
                null
            }
            else -> {
                // Handles every key other than 0, 1 and 2.
                val view = target as ProductListFragment
                val title = argument as String?
                Bundle().apply {
                    view.apply {
                        // Null title and seller name are stored as empty strings, while key 1
                        // stores nulls as given. The fragment's pageNumber goes under "mSellerId".
                        putString("mTitle", title ?: "")
                        putInt("mSellerId", pageNumber)
                        putString("mSellerName", sellerName ?: "")
                    }
                }
            }
        }
    }
}

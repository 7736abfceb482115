package filter.sort

import app.filter.model.FilterOption

/**
 * The sort options offered on product lists, in display order.
 */
interface SortOptions {
    fun getSortOptions(): List<FilterOption>
}

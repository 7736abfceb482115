/*
 * Contract for turning a filter option into the text shown to the user.
 */
package filter

import app.filter.model.FilterOption

interface FilterValueFormatter {
    fun formatValue(filter: FilterOption): String
}

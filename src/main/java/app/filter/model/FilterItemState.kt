package app.filter.model

/**
 * Passed along with each picked filter so receivers can tell which view it came from. Sources that
 * don't react to selection changes keep the empty default.
 */
interface FilterItemState {
    fun onChangeSelected(header: FilterOption?, filterOption: FilterOption?) {}
}

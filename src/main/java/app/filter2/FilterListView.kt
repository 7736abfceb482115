/*
 * Lets the filter list presenter and its helpers drive the screen's data, navigation, errors,
 * progress and scrolling.
 */
package app.filter2

import app.filter.model.FilterOption

interface FilterListView {

    fun setScrollOffset(offsetX: Float, offsetY: Float)

    fun navigateToBucket(filterOption: FilterOption)

    fun showError(message: String)

    fun hideProgress()

    fun setData(filters: List<FilterOption>)

    fun showProgress()
}

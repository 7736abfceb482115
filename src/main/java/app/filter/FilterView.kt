/*
 * Declares what a filter presenter can drive on its view: adding and clearing chips, custom range
 * values, the popular-count label, the show-all button and selection notification, plus the two
 * typefaces chips switch between.
 */
package app.filter

import android.graphics.Typeface

import app.filter.model.FilterOption

import filter.exhibition.FilterExhibition

interface FilterView {
    val defaultTypeface: Typeface
    val boldTypeface: Typeface

    fun notifyFilterSelected(filterOption: FilterOption)
    fun setCustomRange(rangeMin: Float, rangeMax: Float)
    fun showShowAllButton()
    fun hideShowAllButton()
    fun showPopularQuantity(quantity: Int)
    fun hidePopularQuantity()
    fun addChip(filter: FilterOption, isFilterSelected: Boolean, exhibition: FilterExhibition)
    fun clearSelection()
    fun takeSnapshot()
}

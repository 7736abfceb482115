/*
 * Marks the quick filter module as last shown, then asks the presenter to open the chosen group,
 * which it may skip.
 */
package filter

import app.filter.model.FilterGroup

internal class QuickFilterSelectHandler(private val fragment: FilterBottomSheetFragment) : (FilterGroup) -> Unit {
   override operator fun invoke(filter: FilterGroup) {
      fragment.lastShownModule = fragment.quickFilterModule
      fragment.presenter.openFilterGroup(filter)
   }
}

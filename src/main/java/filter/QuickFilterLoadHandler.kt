/*
 * Marks the quick filter module as last shown, then has the presenter show every filter group.
 */
package filter

internal class QuickFilterLoadHandler(private val fragment: FilterBottomSheetFragment) : () -> Unit {
   override operator fun invoke() {
      fragment.lastShownModule = fragment.quickFilterModule
      fragment.presenter.showAllFilters(fragment.filterGroups)
   }
}

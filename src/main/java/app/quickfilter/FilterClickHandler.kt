package app.quickfilter

import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.quick.QuickFilterModule

/**
 * Forwards a selected filter to [QuickFilterModule.onFilterSelected], without an originator.
 */
class FilterClickHandler(
    private val module: QuickFilterModule
) : (FilterOption) -> Unit {
    override fun invoke(filter: FilterOption) {
        // Passes null as the originator; FilterChangeHandler is the variant that supplies one.
        module.onFilterSelected(filter, null)
    }
}

package app.quickfilter

import app.filter.model.FilterItemState
import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.quick.QuickFilterModule

/**
 * Forwards a filter change together with its originator to [QuickFilterModule.onFilterSelected].
 */
class FilterChangeHandler(
    private val module: QuickFilterModule
) : (FilterOption, FilterItemState) -> Unit {
    /**
     * The originator is always non-null here, whereas FilterClickHandler passes null to the same
     * method.
     */
    override fun invoke(filter: FilterOption, originator: FilterItemState) {
        module.onFilterSelected(filter, originator)
    }
}

/*
 * Keeps the last list passed to setAllFilters. On notifyFilterChanges it sends the view each group
 * that the limiter accepts, paired with its shortened form. Before setAllFilters runs, the list is
 * empty and nothing is sent.
 */
package app.quickfilter

import app.filter.model.FilterGroup
import app.filter.format.QuickFilterLimiter

internal class QuickFilterPresenterImpl(
    private val view: QuickFilterView,
    private val isPopularFilterUseCase: QuickFilterLimiter,
) : QuickFilterPresenter {

    private var allFilters: List<FilterGroup> = emptyList()

    override fun resetFilters() {
        view.clearFilters()
    }

    override fun notifyFilterChanges() {
        allFilters.forEach {
            isPopularFilterUseCase.limitOptions(it)?.let { limitedFilterGroup ->
                val isSpecialFilterGroup = setOf("_preco", "_desconto").contains(it.groupCode)
                // For example, a group of 8 filters limited to 5 gets a see-more button, but price
                // and discount groups never do.
                val canShowSeeMoreButton = !isSpecialFilterGroup && it.filters.size > limitedFilterGroup.filters.size
                // A price or discount group whose max is 0 is skipped and never reaches the view.
                if (isSpecialFilterGroup && it.max == 0) {
                    return@forEach
                }
                view.updateFilter(
                    originalFilterGroup = it,
                    limitedFilterGroup = limitedFilterGroup,
                    hasMoreOptions = canShowSeeMoreButton,
                    isSpecialFilterOption = isSpecialFilterGroup
                )
            }
        }
    }

    override fun setAllFilters(allFilters: List<FilterGroup>) {
        this.allFilters = allFilters
    }
}

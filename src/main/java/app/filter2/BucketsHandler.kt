/*
 * Hands a list of filter options to the view of the module's presenter for display.
 */
package app.filter2

import app.filter.model.FilterOption
import talbetra.com.napps.filter.list.presentation.FilterListModule

class BucketsHandler(private val module: FilterListModule) : (List<FilterOption>) -> Unit {
    override fun invoke(buckets: List<FilterOption>) {
        FilterListModule.presenterOf(module).view.setData(buckets)
    }
}

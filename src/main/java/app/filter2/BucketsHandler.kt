package app.filter2

import talbetra.com.napps.filter.list.presentation.FilterListModule

/**
 * Forwards the buckets unchanged to the presenter's view.
 */
class BucketsHandler(private val module: FilterListModule) : (List<Bucket>) -> Unit {
    override fun invoke(buckets: List<Bucket>) {
        FilterListModule.presenterOf(module).view.setData(buckets)
    }
}

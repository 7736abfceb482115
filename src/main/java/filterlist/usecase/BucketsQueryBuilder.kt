/*
 * Fluent builder contract: set titles and a bucket mode, optionally store options, then run the
 * bucket query as a Single of filter options.
 */
package filterlist.usecase

import app.filter.model.FilterOption
import io.reactivex.Single

interface BucketsQueryBuilder {
    fun setTitles(titleItem: List<String>): BucketsQueryBuilder
    fun setBucketMode(mode: Int): BucketsQueryBuilder
    fun setBucketOrder(order: Int): BucketsQueryBuilder
    fun saveBuckets(items: List<FilterOption>): BucketsQueryBuilder
    fun execute(): Single<List<FilterOption>>
}

/*
 * Implements the bucket builder over a FilterSelectionRepository. Setters record titles and mode
 * in fields and return the same instance for chaining. execute streams the repository's items,
 * marks selections against the titles and writes the result back to the repository. Set titles and
 * mode before calling execute, since execute reads them.
 */
package filterlist.usecase

import app.filter.model.FilterOption
import filter2.FilterSelectionRepository
import io.reactivex.Observable
import io.reactivex.Single

class BucketsQueryBuilderImpl(
    private val repository: FilterSelectionRepository
) : BucketsQueryBuilder {

    companion object {
        /**
         * This mode skips the color step in execute; any other value adds it.
         */
        const val DEFAULT_BUCKET_MODE = 1
    }

    /**
     * Private reference to hold the selected titles.
     */
    private var titles: List<String> = mutableListOf()

    /**
     * Private reference to hold the selected bucket mode.
     */
    private var bucketMode: Int = DEFAULT_BUCKET_MODE

    override fun setTitles(titleItem: List<String>): BucketsQueryBuilder {
        titles = titleItem
        return this
    }

    override fun setBucketMode(mode: Int): BucketsQueryBuilder {
        bucketMode = mode
        return this
    }

    override fun setBucketOrder(order: Int): BucketsQueryBuilder {
        this.bucketMode = order
        return this
    }
    
    /**
     * Writes to the repository at once, not when execute runs.
     */
    override fun saveBuckets(items: List<FilterOption>): BucketsQueryBuilder {
        repository.replaceItems(items)
        return this
    }

    override fun execute(): Single<List<FilterOption>> {

        val itemsFlow: Observable<FilterOption> = Observable.fromIterable<FilterOption>(repository.getItems())

        return itemsFlow.flatMap { repository.parseSelected(it, titles) }.run {
            if(bucketMode == DEFAULT_BUCKET_MODE) {
                this.toList().doOnSuccess { repository.replaceItems(it) }
            } else {
                this.flatMap { item -> repository.parseColor(item) }.toList().doOnSuccess { repository.replaceItems(it) }
            }
        }
    }
}

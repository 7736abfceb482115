/*
 * Builds the search result by marking each repository item whose name is currently selected, then
 * filtering by the term.
 */
package filterlist.usecase

import app.filter.model.FilterOption
import filter2.FilterSelectionRepository
import io.reactivex.Observable

class SearchBucketsUseCaseImpl(
    private val repository: FilterSelectionRepository
) : SearchBucketsUseCase {

    override fun execute(term: String): Observable<List<FilterOption>> {
        // Matching is by filterName. Unselected items keep their stored status, so this code never
        // clears a status.
        val selectedIds = repository.getSelected().map { it.filterName }
        val updatedBuckets = repository.getItems().map {
            if(selectedIds.contains(it.filterName)) {
                it.copy(status = true)
            } else {
                it
            }
        }
        // Case-insensitive substring match: "blue" matches "Blue" and "Blue Sky", and an empty term
        // keeps every option.
        return Observable.just(updatedBuckets).map { buckets ->
            buckets.filter { it.filterName.contains(term, ignoreCase = true) }
        }
    }

}

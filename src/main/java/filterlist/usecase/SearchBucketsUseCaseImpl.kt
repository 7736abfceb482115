package filterlist.usecase

import app.filter.model.FilterOption
import filter2.FilterSelectionRepository
import operators.JustSource
import reactive.Observable2

class SearchBucketsUseCaseImpl(
    private val repository: FilterSelectionRepository
) : SearchBucketsUseCase {

    override fun execute(term: String): Observable2<List<FilterOption>> {
        // Selection is matched by filterName, so any item sharing a name with a selected one gets
        // status true.
        val selectedIds = repository.getSelected().map { it.filterName }
        val updatedBuckets = repository.getItems().map {
            if(selectedIds.contains(it.filterName)) {
                it.copy(status = true)
            } else {
                it
            }
        }
        // Whole-name, case-insensitive match, not substring: "Blue" matches "blue" but not "Blue
        // Sky".
        return JustSource(updatedBuckets).map { buckets ->
            buckets.filter { it.filterName.equals(term, ignoreCase = true) }
        }
    }

}

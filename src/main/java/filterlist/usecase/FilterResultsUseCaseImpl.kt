/*
 * Adds the option to the repository's selection when its status is true and removes it otherwise,
 * returning the repository's Observable map as is.
 */
package filterlist.usecase

import app.filter.model.FilterOption
import filter2.FilterSelectionRepository
import io.reactivex.Observable

class FilterResultsUseCaseImpl(
    private val repository: FilterSelectionRepository
): FilterResultsUseCase {

    override fun getFilterResults(filterSelected: FilterOption): Observable<Map<String, FilterOption>> {
        if(filterSelected.status) {
            return repository.addSelected(filterSelected)
        }
        return repository.removeSelected(filterSelected)
    }
}

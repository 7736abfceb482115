/*
 * Contract for updating the selection with one option and getting back the resulting map.
 */
package filterlist.usecase

import app.filter.model.FilterOption
import io.reactivex.Observable

interface FilterResultsUseCase {
    fun getFilterResults(filterSelected : FilterOption) : Observable<Map<String, FilterOption>>
}

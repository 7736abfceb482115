/*
 * Contract for searching filter options by a text term.
 */
package filterlist.usecase

import app.filter.model.FilterOption
import io.reactivex.Observable

interface SearchBucketsUseCase {
    fun execute(term: String): Observable<List<FilterOption>>
}

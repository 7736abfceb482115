package filterlist.usecase

import app.filter.model.FilterOption
import reactive.Observable2

/**
 * Emits the stored buckets whose name matches a search term, with their selection state applied.
 */
interface SearchBucketsUseCase {
    fun execute(term: String): Observable2<List<FilterOption>>
}

/*
 * Passes the search term unchanged to SearchSuggestionsRecommendationsRepository and returns its
 * result, and the term is not trimmed or checked for emptiness here, so a blank term still reaches
 * the repository.
 */
package br.com.talbetra.domain.search

import br.com.talbetra.model.domain.search.SearchSuggestionsRecommendationsDomain
import br.com.talbetra.repository.search.SearchSuggestionsRecommendationsRepository

class GetSearchSuggestionsRecommendationsUseCaseImpl(private val repository: SearchSuggestionsRecommendationsRepository) : GetSearchSuggestionsRecommendationsUseCase {

    override suspend operator fun invoke(term: String): SearchSuggestionsRecommendationsDomain {
        return repository.getSearchSuggestionsRecommendations(term)
    }
}

/*
 * Declares a suspending lookup of suggestions and recommendations for a term, returning a non-null
 * result.
 */
package br.com.talbetra.domain.search

import br.com.talbetra.model.domain.search.SearchSuggestionsRecommendationsDomain

interface GetSearchSuggestionsRecommendationsUseCase {

    suspend operator fun invoke(term: String): SearchSuggestionsRecommendationsDomain
}

/*
 * Declares a suspend lookup that returns search suggestions and recommendations for a query.
 */
package br.com.talbetra.repository.search

import br.com.talbetra.model.domain.search.SearchSuggestionsRecommendationsDomain

interface SearchSuggestionsRecommendationsRepository {
    suspend fun getSearchSuggestionsRecommendations(query: String): SearchSuggestionsRecommendationsDomain
}

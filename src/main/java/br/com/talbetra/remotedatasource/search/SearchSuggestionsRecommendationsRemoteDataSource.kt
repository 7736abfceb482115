/*
 * Declares a suspend lookup that turns a search query into suggestion and recommendation data in
 * domain form.
 */
package br.com.talbetra.remotedatasource.search

import br.com.talbetra.model.domain.search.SearchSuggestionsRecommendationsDomain

interface SearchSuggestionsRecommendationsRemoteDataSource {
    suspend fun getSearchSuggestionsRecommendations(query: String): SearchSuggestionsRecommendationsDomain
}

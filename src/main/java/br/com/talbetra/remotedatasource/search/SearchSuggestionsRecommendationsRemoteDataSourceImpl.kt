/*
 * Fetches autocomplete suggestions for a query from the Retrofit service, capping how many are
 * requested with a remote config value, and converts the response to the domain model.
 */
package br.com.talbetra.remotedatasource.search

import br.com.talbetra.model.domain.search.SearchSuggestionsRecommendationsDomain
import br.com.talbetra.model.domain.search.toDomain
import br.com.talbetra.remoteconfig.RemoteConfig
import talbetra.com.napps.network.api.service.ServicesRetrofit

class SearchSuggestionsRecommendationsRemoteDataSourceImpl(
    private val remoteConfig: RemoteConfig,
    private val service: ServicesRetrofit
) : SearchSuggestionsRecommendationsRemoteDataSource {

    override suspend fun getSearchSuggestionsRecommendations(
        query: String
    ): SearchSuggestionsRecommendationsDomain {

        return service.getAutocompleteSuggestions(
            query,
            remoteConfig.autocompleteMaxSuggestions()
        ).toDomain()
    }
}

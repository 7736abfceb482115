/*
 * Fetches search suggestions and recommendations for a query from the remote data source; any
 * Exception is logged with this class and replaced by a default-constructed domain object, so
 * callers get a result instead of the exception.
 */
package br.com.talbetra.repository.search

import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.model.domain.search.SearchSuggestionsRecommendationsDomain
import br.com.talbetra.remotedatasource.search.SearchSuggestionsRecommendationsRemoteDataSource

class SearchSuggestionsRecommendationsRepositoryImpl(
    private val remoteDataSource: SearchSuggestionsRecommendationsRemoteDataSource,
    private val logger: LoggerWrap
) : SearchSuggestionsRecommendationsRepository {

    override suspend fun getSearchSuggestionsRecommendations(query: String): SearchSuggestionsRecommendationsDomain =
        try {
            remoteDataSource.getSearchSuggestionsRecommendations(query)
        } catch (exception: Exception) {
            logger.sendError(
                this.javaClass,
                exception.message,
                exception
            )
            // Built from constructor defaults, so a failure looks like whatever those defaults
            // hold.
            SearchSuggestionsRecommendationsDomain()
        }
}

/*
 * Supplies Koin with the search suggestions and recommendations use case, built around the
 * matching repository resolved from the given scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.search.GetSearchSuggestionsRecommendationsUseCase
import br.com.talbetra.domain.search.GetSearchSuggestionsRecommendationsUseCaseImpl
import br.com.talbetra.repository.search.SearchSuggestionsRecommendationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetSearchSuggestionsRecommendationsUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetSearchSuggestionsRecommendationsUseCase> {
    /**
     * scope.get throws if that repository has no binding visible from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetSearchSuggestionsRecommendationsUseCaseImpl(
            scope.get<SearchSuggestionsRecommendationsRepository>()
        )
}

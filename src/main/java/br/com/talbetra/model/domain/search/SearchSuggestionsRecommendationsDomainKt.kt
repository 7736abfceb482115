/*
 * Converts a search suggestions response into its domain model and turns null lists into empty
 * ones, so readers of the result never get a null list.
 */
@file:JvmName("SearchSuggestionsRecommendationsDomainKt")

package br.com.talbetra.model.domain.search

import br.com.talbetra.model.response.search.SearchSuggestionsRecommendationsResponse

fun SearchSuggestionsRecommendationsResponse.toDomain() = SearchSuggestionsRecommendationsDomain(
    suggestions = this.suggestions ?: emptyList(),
    parentSkus = this.parentSkus ?: emptyList()
)

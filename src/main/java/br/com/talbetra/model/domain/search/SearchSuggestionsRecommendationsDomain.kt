/*
 * Holds suggestion strings and products; both default to empty lists, but either may be null.
 */
package br.com.talbetra.model.domain.search

import br.com.talbetra.model.response.product.Product

data class SearchSuggestionsRecommendationsDomain(
    val suggestions: List<String>? = emptyList(),
    val parentSkus: List<Product>? = emptyList()
)

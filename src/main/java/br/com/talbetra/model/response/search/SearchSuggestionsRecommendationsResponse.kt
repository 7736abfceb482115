/*
 * Holds search results: suggestion strings plus product entries.
 */
package br.com.talbetra.model.response.search

import br.com.talbetra.model.response.product.Product
import com.google.gson.annotations.SerializedName

data class SearchSuggestionsRecommendationsResponse (

    @SerializedName("suggestions")
	val suggestions : List<String>? = null,
	@SerializedName("parentSkus")
	val parentSkus : List<Product>? = null
)

/*
 * Declares the contract for reporting a search, with its shown products and query, to analytics.
 */
package app.analytics2

import br.com.talbetra.model.request.belvarel.ProductDetails

interface SearchAnalytics {
    fun sendSearchEvent(
        productDetails: List<ProductDetails>,
        searchQuery: String,
        searchCategory: String? = null,
        searchFilter: String? = null,
        resultCount: Int? = null,
    )
}

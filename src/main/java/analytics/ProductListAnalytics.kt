/*
 * Declares the contract for reporting a category page view event.
 */
package analytics

import br.com.talbetra.model.request.belvarel.ProductDetails

interface ProductListAnalytics {
    fun sendCategoryPageViewEvent(productDetails: List<ProductDetails>, pageCategories: List<String>)
}

/*
 * Declares the Firebase analytics calls a product list screen makes. Product clicks and impression
 * batches carry the list name, availability, category id and any applied filters, and clicks also
 * carry a position. The remaining calls report screen, search, list name and page view events,
 * some flagged by closeness or search-result state.
 */
package talbetra.com.napps.lst.analytics.firebaseanalytics

import android.content.Context
import br.com.talbetra.productlist.model.ProductItemViewModel
import talbetra.com.napps.core.CustomApplication

interface ProductListFirebaseAnalytics {

    fun trackProductClick(
        productItemViewModel: ProductItemViewModel,
        realProductPosition: Int,
        isAvailable: Boolean,
        productsList: String,
        categoryId: Long,
        appliedFilters: String?
    )

    fun trackProductImpressionsList(
        productsList: String,
        isAvailable: Boolean,
        productItemViewModels: List<ProductItemViewModel>,
        mRegularProductPositionList: List<Int>,
        categoryId: Long,
        appliedFilters: String?
    )

    fun trackListScreen(mCustomApplication: CustomApplication, isCloseness: Boolean)

    fun trackSearch(test: Context, query: String, isCloseness: Boolean, isStadium: Boolean)

    fun trackListName(productsList: String)

    fun trackPageView(mCustomApplication: CustomApplication, isSearchResult: Boolean)
}

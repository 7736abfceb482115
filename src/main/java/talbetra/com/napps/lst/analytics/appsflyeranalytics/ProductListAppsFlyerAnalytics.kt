/*
 * Declares the AppsFlyer calls a product list makes: one reports impressions for a batch of
 * product items, the other reports a list view with first-load and search flags.
 */
package talbetra.com.napps.lst.analytics.appsflyeranalytics

import android.content.Context
import br.com.talbetra.productlist.model.ProductItemViewModel
import talbetra.com.napps.core.CustomApplication

interface ProductListAppsFlyerAnalytics {

    fun trackProductImpressions(mCustomApplication: CustomApplication, products: List<ProductItemViewModel>)

    fun trackProductListView(
        mContext: Context,
        productsList: String,
        isFirstLoad: Boolean,
        isSearchEnabled: Boolean,
        param: String?
    )
}

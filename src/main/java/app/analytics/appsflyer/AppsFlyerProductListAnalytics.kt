/*
 * Implements the product list's AppsFlyer hooks by logging LIST_VIEW and SEARCH in-app events
 * through the AppsFlyerLib singleton.
 */
package app.analytics.appsflyer

import android.content.Context
import br.com.talbetra.productlist.model.ProductItemViewModel
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.lst.analytics.appsflyeranalytics.ProductListAppsFlyerAnalytics

/**
 * Sends the product list's AppsFlyer events: the codes of the products shown, and the search that
 * opened the list.
 */
class AppsFlyerProductListAnalytics : ProductListAppsFlyerAnalytics {

    override fun trackProductImpressions(mCustomApplication: CustomApplication, products: List<ProductItemViewModel>) {
        // An empty list logs nothing. Otherwise CONTENT_LIST carries the product codes in list
        // order.
        if (products.isEmpty()) return
        AppsFlyerLib.getInstance().logEvent(
            mCustomApplication,
            AFInAppEventType.LIST_VIEW,
            mapOf(AFInAppEventParameterName.CONTENT_LIST to products.map { it.code })
        )
    }

    override fun trackProductListView(
        mContext: Context,
        productsList: String,
        isFirstLoad: Boolean,
        isSearchEnabled: Boolean,
        param: String?
    ) {
        // Only the first load of a list logs SEARCH, so later calls add no events.
        if (!isFirstLoad) return
        val values = HashMap<String, Any>()
        values[AFInAppEventParameterName.CONTENT_TYPE] = productsList
        // The search text is added only when search is on and a term exists. Otherwise the event
        // carries only CONTENT_TYPE.
        if (isSearchEnabled && param != null) {
            values[AFInAppEventParameterName.SEARCH_STRING] = param
        }
        AppsFlyerLib.getInstance().logEvent(mContext, AFInAppEventType.SEARCH, values)
    }
}

/*
 * Builds the AppsFlyer purchase parameter map and logs it in one call; nothing is kept between
 * calls.
 */
package utils

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

/**
 * Logs a finished order to AppsFlyer as its purchase event, with the items' ids, prices and
 * quantities in the same order.
 */
object PurchaseAnalytics {

    @JvmStatic
    fun dispatchPurchase(
        context: Context,
        contentType: String,
        contentIds: List<String>,
        prices: List<Double>,
        quantities: List<Int>,
        revenue: Double,
        currency: String,
        orderId: String,
        country: String?,
        cardName: String
    ) {
        // card_brand is a custom key beside the standard parameter names. Each list goes in as one
        // whole value, not as one entry per item.
        val values = mutableMapOf<String, Any>(
            AFInAppEventParameterName.CONTENT_TYPE to contentType,
            AFInAppEventParameterName.CONTENT_ID to contentIds,
            AFInAppEventParameterName.PRICE to prices,
            AFInAppEventParameterName.QUANTITY to quantities,
            AFInAppEventParameterName.REVENUE to revenue,
            AFInAppEventParameterName.CURRENCY to currency,
            AFInAppEventParameterName.ORDER_ID to orderId,
            "card_brand" to cardName
        )
        // A null country leaves the key out rather than sending a null value.
        country?.let { values[AFInAppEventParameterName.COUNTRY] = it }
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, values)
    }
}

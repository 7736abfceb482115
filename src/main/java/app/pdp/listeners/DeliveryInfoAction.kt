/*
 * Sends an analytics tap, then recalculates shipping on the product screen with the postal code
 * from the shipping-info binding, passing an empty string when that code is null.
 */
package app.pdp.listeners

import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import kotlin.jvm.functions.Function0
import talbetra.com.napps.pdp.ProductDetailActivity
import kotlin.jvm.internal.Lambda

class DeliveryInfoAction(val activity: ProductDetailActivity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        JavaWrapperSendAnalytics.sendGaTap("Produto", "principais-duvidas_ëntrega")
        val postalCode = activity.binding.shippingInfo.postalCode
        ProductDetailActivity.calculateShipping(activity, postalCode ?: "")
    }
}

/*
 * Opens the other-offers screen for the selected SKU, and does nothing when the SKU is null.
 * Otherwise it sends a verMaisOfertas event with the activity's product type name and starts
 * BuyBoxActivity with the SKU and the activity's product.
 */
package app.pdp.listeners

import analytics.AnalyticsTracker
import talbetra.com.napps.buybox.BuyBoxActivity_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.domain.SkuDomain

class OpenOtherOffersAction(val activity: ProductDetailActivity) : (SkuDomain?) -> Unit {
    override fun invoke(selectedSku: SkuDomain?) {
        selectedSku?.let {
            with(activity) {
                AnalyticsTracker.sendEvent(activity, "verMaisOfertas", productTypeName)

                BuyBoxActivity_.BuyBoxActivityBuilder(this)
                    .setSku(it)
                    .setProduct(product)
                    .start()
            }
        }
    }
}

/*
 * Returns the activity's fallback SKU code on demand, or an empty string when it is absent.
 */
package app.pdp.listeners

import talbetra.com.napps.pdp.ProductDetailActivity

class SkuProvider(private val activity: ProductDetailActivity) : () -> String {

    override operator fun invoke(): String {
        val sku = activity.fallbackSku?.sku
        return sku ?: ""
    }
}

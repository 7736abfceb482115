/*
 * Declares the analytics events a product detail screen reports: a page view, a shipping quote and
 * an add to cart.
 */
package app.analytics.productdetail

import br.com.talbetra.shipping.model.ShippingModel

import talbetra.com.napps.pdp.domain.PriceDomain

interface ProductDetailAnalytics {
    fun sendProductDetailViewEvent(sku: String)
    fun sendShippingCalculationEvent(sku: String, zipCode: String, shippingModels: List<ShippingModel>?, priceDomain: PriceDomain?)
    fun sendAddToCartEvent(sku: String)
}

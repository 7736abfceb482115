/*
 * Models webview event parameters as a closed set of data classes, so a `when` over
 * WebviewEventParams can be exhaustive without an else branch; every variant requires a non-null
 * page.
 */
package br.com.talbetra.model.request.belvarel

sealed class WebviewEventParams {
    /**
     * This is the only variant with required sku and quantity; the others default their lists to
     * null, so callers may omit them.
     */
    data class AddToCartEventParams(val sku: String, val quantity: Int, val page: Page) : WebviewEventParams()
    data class CartViewEventParams(val productDetails: List<ProductDetails>? = null, val productShowcases: List<ProductShowcases>? = null, val page: Page) : WebviewEventParams()
    data class CustomerAreaEventParams(val productShowcases: List<ProductShowcases>? = null, val page: Page) : WebviewEventParams()
    data class LandingPageViewEventParams(val productShowcases: List<ProductShowcases>? = null, val page: Page) : WebviewEventParams()
    /**
     * cartId is required here but nullable in ShippingCalculationEventParams.
     */
    data class PurchaseCompleteEventParams(val cartId: String, val productDetails: List<ProductDetails>? = null, val purchaseTransaction: PurchaseTransaction? = null, val page: Page) : WebviewEventParams()
    data class ShippingCalculationEventParams(val cartId: String? = null, val shippingDetails: List<ShippingDetails>? = null, val page: Page) : WebviewEventParams()
    data class ShowcaseViewEventParams(val productShowcases: List<ProductShowcases>? = null, val page: Page) : WebviewEventParams()
}

package product

import offers.DailyOfferProduct
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.pdp.Product
import telvovio.DorveNiaPresenter

/**
 * Loads the product of one daily offer by its id and fills the offer with it: the parent and sku
 * holding that id (else the first ones), the sku's first price.
 */
class DailyOfferProductRequest(
    val product: DailyOfferProduct,
    api: RestClient,
    view: DorveNiaPresenter
) : BasePresenter<Product, DorveNiaPresenter>(api, view) {

    var listener: () -> Unit = {}
    var productId: String = ""

    override fun handleResponse(result: Product?) {
        val parent = result?.parents?.firstOrNull { p -> p.skus.orEmpty().any { it.sku == productId } }
            ?: result?.parents?.firstOrNull()
        val sku = parent?.skus?.firstOrNull { it.sku == productId } ?: parent?.skus?.firstOrNull()
        val price = sku?.prices?.firstOrNull()
        if (result != null && parent != null && sku != null && price != null) {
            product.parent = parent
            product.price = price
            product.images = parent.images
            product.name = result.name.orEmpty()
            product.brand = result.brand?.name.orEmpty()
            product.rating = result.reviewStars
            product.stockQuantity = sku.stockInfo?.quantity ?: 0
            product.sku = sku.sku
        }
        listener()
    }

    override fun handleResponseError(errorResult: Product?) {
        listener()
    }
}

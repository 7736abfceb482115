/*
 * Presents a product detail page: handleResponse maps the server Product to a ProductDomain, and
 * handleProduct decides what the view shows. When the product has one parent with exactly one sku,
 * that sku is picked directly and added to the cart if it is available. Otherwise a sku from the
 * first parent with skus is chosen, its seller is shown and the product is bound; selectedSku and
 * firstLoad steer that path.
 */
package app.pdp

import app.pdp.mapper.toProductDomain
import app.util.CustomerPreferences
import app.util.findFirstWithSkus
import dorvenia.analytics.BelvaRel
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.pdp.Product
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain

open class PdpPresenter(client: RestClient, var mapper: BelvaRel, view: DorveNiaViewContract) : BasePresenter<Product, DorveNiaViewContract>(client, view), ProductInteractionContract {

    /**
     * Preferred sku code when choosing which sku to show; also passed to showMessage on errors.
     */
    var selectedSku: String? = null
    /**
     * Set to false after the first multi-parent render, so onDismiss runs only once per presenter.
     */
    var firstLoad = true

    open fun handleProduct(domain: ProductDomain) {

        val parentDomains = domain.parents
        
        if (parentDomains.size == 1 && parentDomains[0] != null && parentDomains[0].skus != null && parentDomains[0].skus?.size == 1) {

            val parent = parentDomains[0]

            mView.setSelectedParent(parent)

            // An unavailable single sku is not added; the view handles the parent selection
            // instead.
            if (parent.skus!![0]!!.available) {
                mView.showProduct(domain, true)
                mView.addSkuToCart(parent.skus!![0]!!)

            } else {
                mView.onParentSelected(parent)
            }

        } else {

            var parentWithSkus = findFirstWithSkus(domain.parents)

            if (parentWithSkus != null) {

                // Prefer the selected sku, then the first available one, then the first one
                val sku = parentWithSkus.skus?.firstOrNull { it?.sku == selectedSku } ?: (parentWithSkus.skus?.firstOrNull { it != null && it.available } ?: parentWithSkus.skus?.firstOrNull())

                // With a null or empty sku list nothing here runs, yet the product is still shown
                // below.
                sku?.also {
                    updateSeller(it)
                    val seller = it.prices.firstOrNull()?.seller ?: SellerDomain()
                    mView.showProductDetails(it, parentWithSkus, domain, seller)
                    mView.trackSelection(it, parentWithSkus, domain, seller)
                    mView.setSelectedParent(parentWithSkus)
                }

            }

            mView.showProduct(domain, false)
            mView.bindProduct(domain)

            if (firstLoad) {
                mView.onDismiss()
                firstLoad = false
            }

        }

    }

    override fun handleResponse(product: Product?) {

        // A null product, or one with an empty parents list, is reported as network error -1.
        if (product != null && !CustomerPreferences.isListEmpty(product.parents)) {
            handleProduct(product.toProductDomain())
        }

        else {
            mView.showNetworkError(-1)
            mView.showMessage(selectedSku, "handleResponse == null")
        }
    }

    override fun handleResponseError(product: Product?) {

        mView.hideLoading()
        mView.showNetworkError(-1)
        mView.showMessage(selectedSku, null)
    }

    /**
     * Skips skus without prices; otherwise copies talbetraDelivery onto the first price's seller
     * and shows that seller.
     */
    open fun updateSeller(domain: SkuDomain) {
        if (domain.prices.size == 0) {
            return
        }

        val price = findPrice(domain)

        price?.also {

            if (it.seller != null) {
                it.seller.nesthoesDelivery = domain.talbetraDelivery
            }

            mView.showSeller(it.seller)

        }

    }

    /**
     * Takes the first price and throws on an empty list, so callers check the size first, as
     * updateSeller does.
     */
    fun findPrice(domain: SkuDomain): PriceDomain = domain.prices[0]
}

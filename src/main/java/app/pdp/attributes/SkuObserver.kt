/*
 * Acts as the ProductView for an AttributeModal. It pushes loaded products and SKUs to a reactive
 * emitter and switches the modal's progress, module-container and stock views. Every emission
 * sends the modal's single shared skuWrapper object, so a subscriber that keeps a reference sees
 * it change with later calls. showProduct resets the SKU before emitting, and showSku fills it in.
 */
package app.pdp.attributes

import app.util.findFirstWithSkus
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import talbetra.com.napps.attributes.ProductSkuWrapper
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain

class SkuObserver(
        val owner: AttributeModal,
        val emitter: ObservableEmitter<ProductSkuWrapper>) : ProductView {
    override fun showLoading() {
        owner.mProgress.show()
    }

    override fun showNetworkError(code: Int) {
        Observable.error<Throwable>(Exception())
    }

    override fun showProduct(product: ProductDomain) {
        owner.skuWrapper.product = product
        // Clears the SKU before emitting, so subscribers never see the previous SKU paired with
        // the new product.
        owner.skuWrapper.sku = SkuDomain()
        emitter.onNext(owner.skuWrapper)
        findFirstWithSkus(product.parents)
                ?.code?.also { }
    }

    override fun showSku(sku: SkuDomain) {
        owner.skuWrapper.sku = sku
        emitter.onNext(owner.skuWrapper)

        // An unavailable SKU hides the module container and shows out-of-stock. An available one
        // only shows the container again and leaves mInStock unchanged.
        if (!sku.available) {
            owner.mModuleContainerView.hide()
            owner.mInStock.showOutOfStock()
        } else {
            owner.mModuleContainerView.show()
        }
    }

    override fun hideLoading() {
        owner.mProgress.hide()
    }
}

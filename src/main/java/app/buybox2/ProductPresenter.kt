/*
 * Contract for presenting a ProductDomain, which ProductPresenterImpl renders onto a ProductView.
 */
package app.buybox2

import talbetra.com.napps.pdp.domain.ProductDomain

interface ProductPresenter {
    fun bindProduct(product: ProductDomain)
}

/*
 * Contract for fetching which SKUs in a product list qualify for free shipping at a sanitized
 * postal code.
 */
package br.com.talbetra.productlist.freeshipping.usecase

import br.com.talbetra.model.domain.postalcode.EligibleSku
import br.com.talbetra.productlist.model.ProductItemViewModel
import io.reactivex.Single

interface GetFreeShippingProductsUseCase {

    fun execute(sanitizedPostalCode: String, products: List<ProductItemViewModel>): Single<List<EligibleSku>>

}

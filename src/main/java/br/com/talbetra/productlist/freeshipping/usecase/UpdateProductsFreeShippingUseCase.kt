/*
 * Contract for applying a list of eligible SKU results to a list of products, returning the
 * updated products.
 */
package br.com.talbetra.productlist.freeshipping.usecase

import br.com.talbetra.model.domain.postalcode.EligibleSku
import br.com.talbetra.productlist.model.ProductItemViewModel

interface UpdateProductsFreeShippingUseCase {

    fun execute(products: List<ProductItemViewModel>, eligibleForFreeShipping: List<EligibleSku>): List<ProductItemViewModel>

}

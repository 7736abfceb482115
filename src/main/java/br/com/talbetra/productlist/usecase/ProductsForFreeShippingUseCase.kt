/*
 * Contract that passes products through only for users eligible for free shipping.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.model.ProductItemViewModel

interface ProductsForFreeShippingUseCase {
    fun execute(products: List<ProductItemViewModel>): List<ProductItemViewModel>
}

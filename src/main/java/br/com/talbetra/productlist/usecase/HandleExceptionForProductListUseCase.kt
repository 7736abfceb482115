/*
 * Contract deciding whether an error lets the current product list be kept.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.model.ProductItemViewModel

interface HandleExceptionForProductListUseCase {
    fun execute(exception: Throwable, productList: List<ProductItemViewModel>): List<ProductItemViewModel>
}

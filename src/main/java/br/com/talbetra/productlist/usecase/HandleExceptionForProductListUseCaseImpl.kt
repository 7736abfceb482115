/*
 * Returns the list unchanged for any RuntimeException, such as the one
 * ProductsForFreeShippingUseCaseImpl throws; any other error is rethrown wrapped in Exception.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.model.ProductItemViewModel

class HandleExceptionForProductListUseCaseImpl : HandleExceptionForProductListUseCase {
    override fun execute(exception: Throwable, productList: List<ProductItemViewModel>) =
        when (exception) {
            is RuntimeException -> productList
            else -> throw Exception(exception)
        }
}

/*
 * Declares a suspending, invokable price lookup by product id alone.
 */
package br.com.talbetra.domain.product

import br.com.talbetra.model.domain.product.ProductPriceDomain

interface GetProductPriceUseCase {

    suspend operator fun invoke(productId: String): ProductPriceDomain?
}

/*
 * Declares a suspending, invokable lookup of a product's price for one seller.
 */
package br.com.talbetra.domain.product

import br.com.talbetra.model.domain.product.ProductPriceDomain

interface GetProductPriceBySellerUseCase {

    suspend operator fun invoke(productId: String, sellerId: Int): ProductPriceDomain?
}

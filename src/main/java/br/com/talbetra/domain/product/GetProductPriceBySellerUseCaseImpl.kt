/*
 * Forwards both ids unchanged to ProductRepository.getProductPriceBySeller, and a null from the
 * repository reaches the caller as is, with no fallback here.
 */
package br.com.talbetra.domain.product

import br.com.talbetra.model.domain.product.ProductPriceDomain
import br.com.talbetra.repository.product.ProductRepository

class GetProductPriceBySellerUseCaseImpl(
        private val productRepository: ProductRepository
) : GetProductPriceBySellerUseCase {

    override suspend operator fun invoke(productId: String, sellerId: Int): ProductPriceDomain? {
        return productRepository.getProductPriceBySeller(productId, sellerId)
    }
}

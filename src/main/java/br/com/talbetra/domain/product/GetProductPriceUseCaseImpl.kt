/*
 * Forwards the product id to ProductRepository.getProductPrice and returns its result, null
 * included, with no seller filter or fallback applied here.
 */
package br.com.talbetra.domain.product

import br.com.talbetra.model.domain.product.ProductPriceDomain
import br.com.talbetra.repository.product.ProductRepository

class GetProductPriceUseCaseImpl(
    private val productRepository: ProductRepository
) : GetProductPriceUseCase {

    override suspend operator fun invoke(productId: String): ProductPriceDomain? {
        return productRepository.getProductPrice(productId)
    }
}

/*
 * Passes the custom-content lookup straight to ProductRepository and returns its Single unchanged,
 * so threading and errors are those of the repository.
 */
package br.com.talbetra.domain.customcontent

import br.com.talbetra.model.response.customcontent.CustomContentResponse
import br.com.talbetra.repository.product.ProductRepository
import io.reactivex.Single

class GetCustomContentUseCaseImpl(
    private val productRepository: ProductRepository
) : GetCustomContentUseCase {

    override fun execute(productSku: String): Single<CustomContentResponse> {
        return productRepository.getCustomContent(productSku)
    }
}

package br.com.talbetra.domain.fulfillment

import br.com.talbetra.repository.fulfillment.FulfillmentRepository

internal class GetFulfillmentImageUrlUseCaseImpl(
    private val repository: FulfillmentRepository
) : GetFulfillmentImageUrlUseCase {
    /**
     * Reads the repository on every call; nothing is cached here.
     */
    override fun invoke(): String {
        return repository.getFulfillmentImageUrl()
    }
}

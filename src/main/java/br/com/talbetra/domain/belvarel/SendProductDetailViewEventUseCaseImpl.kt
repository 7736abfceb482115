/*
 * Hands the product detail page view request to BelvaRelRepository.sendEvent unchanged. It
 * suspends until that returns, and nothing here catches its errors.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendProductDetailViewEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendProductDetailViewEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.DetailPageViewRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

/*
 * Hands each category page view request to BelvaRelRepository.sendEvent unchanged. The call
 * suspends until sendEvent returns, and its errors reach the caller.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendCategoryPageViewEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendCategoryPageViewEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.CategoryPageViewRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

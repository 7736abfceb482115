/*
 * Hands the landing page view request to BelvaRelRepository.sendEvent unchanged. The call suspends
 * until sendEvent returns, and nothing here catches its errors.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendLandingPageViewEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendLandingPageViewEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.LandingPageViewRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

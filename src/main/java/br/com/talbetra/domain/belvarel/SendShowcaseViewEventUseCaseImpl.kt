/*
 * Forwards the showcase view request to BelvaRelRepository.sendEvent as given. It suspends until
 * that returns, and errors reach the caller.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendShowcaseViewEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendShowcaseViewEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.ShowcaseEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

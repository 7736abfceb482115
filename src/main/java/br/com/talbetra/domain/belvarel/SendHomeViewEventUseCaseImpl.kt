/*
 * Sends the home view request through BelvaRelRepository.sendEvent as given. It suspends until
 * that returns, and exceptions reach the caller.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendHomeViewEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendHomeViewEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.HomeEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

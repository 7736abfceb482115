/*
 * Passes the order request unchanged to BelvaRelRepository.sendEvent. It suspends until the send
 * returns, and errors reach the caller.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendOrderEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendOrderEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.OrderEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

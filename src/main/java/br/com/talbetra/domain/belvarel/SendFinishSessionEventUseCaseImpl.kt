/*
 * Forwards the finish session request unchanged to BelvaRelRepository.sendEvent. The caller stays
 * suspended until the send returns, and exceptions propagate.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendFinishSessionEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendFinishSessionEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.FinishSessionEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

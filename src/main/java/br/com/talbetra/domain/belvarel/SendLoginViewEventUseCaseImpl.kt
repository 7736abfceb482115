/*
 * Forwards the login request to BelvaRelRepository.sendEvent as given. It suspends until that
 * returns and lets any exception through.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendLoginViewEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendLoginViewEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.LoginEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

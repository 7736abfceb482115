/*
 * Forwards the refresh session request to BelvaRelRepository.sendEvent as given. The caller stays
 * suspended until it returns, and exceptions propagate.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendRefreshSessionEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendRefreshSessionEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.RefreshSessionEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

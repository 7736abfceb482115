/*
 * Sends the search request through BelvaRelRepository.sendEvent unchanged. It suspends until that
 * returns and lets any exception reach the caller.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendSearchEventEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendSearchEventEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.SearchEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

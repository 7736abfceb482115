/*
 * Hands the shipping calculation request to BelvaRelRepository.sendEvent unchanged. The call
 * suspends until the send returns, and nothing here catches its errors.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendShippingCalculationEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendShippingCalculationEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.ShippingCalculationEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

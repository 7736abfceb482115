/*
 * Passes the customer area view request straight to BelvaRelRepository.sendEvent. It suspends
 * until that returns and catches nothing it throws.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendCustomerAreaViewEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendCustomerAreaViewEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.CustomerAreaViewEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

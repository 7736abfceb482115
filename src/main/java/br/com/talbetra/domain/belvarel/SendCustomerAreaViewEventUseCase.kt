package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a customer area view analytics event.
 */
interface SendCustomerAreaViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.CustomerAreaViewEventRequest)
}

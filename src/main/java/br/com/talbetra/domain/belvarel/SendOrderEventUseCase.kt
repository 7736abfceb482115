package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of an order analytics event.
 */
interface SendOrderEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.OrderEventRequest)
}

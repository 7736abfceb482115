package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a shipping calculation analytics event.
 */
interface SendShippingCalculationEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.ShippingCalculationEventRequest)
}

package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a finish session analytics event.
 */
interface SendFinishSessionEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.FinishSessionEventRequest)
}

package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a refresh session analytics event.
 */
interface SendRefreshSessionEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.RefreshSessionEventRequest)
}

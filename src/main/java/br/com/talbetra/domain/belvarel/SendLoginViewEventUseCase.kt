package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a login analytics event.
 */
interface SendLoginViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.LoginEventRequest)
}

/*
 * Declares a suspending call that sends a cart-view event request.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

interface SendCartViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.CartViewEventRequest)
}

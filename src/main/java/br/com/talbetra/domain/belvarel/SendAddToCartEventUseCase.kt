/*
 * Declares a suspending call that sends an add-to-cart event request.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

interface SendAddToCartEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.AddToCartRequest)
}

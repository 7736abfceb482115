/*
 * Passes the cart-view request to the same sendEvent used for add-to-cart, so both event types
 * share one send path.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class SendCartViewEventUseCaseImpl(private val belvaRelRepository: BelvaRelRepository) :
    SendCartViewEventUseCase {
    override suspend operator fun invoke(request: BelvaRelData.CartViewEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}

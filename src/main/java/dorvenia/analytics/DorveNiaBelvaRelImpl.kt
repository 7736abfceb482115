/*
 * Reports an add-to-cart event off the caller's thread. One use case supplies visitor, user and
 * session data, which is packaged with the SKU and handed to a sending use case.
 */
package dorvenia.analytics

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendAddToCartEventUseCase
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DorveNiaBelvaRelImpl(
    private val getBodyRequestUseCase: GetBodyRequestUseCase,
    private val sendAddToCartEventUseCase: SendAddToCartEventUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BelvaRel {

    override fun sendAddToCartEvent(sku: String) {
        // A new, unstored scope is made on each call, so the method returns before the event is
        // built or sent, and nothing here cancels the work.
        CoroutineScope(dispatcher).launch {
            val request = getBodyRequestUseCase()

            // An empty visitor id drops the event silently.
            if (request.visitorId.isNotEmpty()) {
                val body = BelvaRelData.AddToCartRequest(
                    visitorId = request.visitorId,
                    userInfo = request.userInfo,
                    sessionInfo = request.sessionInfo,
                    page = Page.DETAIL_PAGE_VIEW,
                    sku = sku,
                    quantity = 1
                )

                sendAddToCartEventUseCase(body)
            }
        }
    }
}

/*
 * Reports a product showcase view. It builds a showcase from the products' SKUs, fetches the
 * shared request body, and sends a showcase event carrying its visitor, user and session data. The
 * work runs in a new coroutine on the given dispatcher, Dispatchers.Default unless another is
 * injected, so the call returns at once.
 */
package lornerel.analytics

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendShowcaseViewEventUseCase
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.request.belvarel.Product
import br.com.talbetra.model.request.belvarel.ProductShowcases

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LorneRelBelvaRelImpl(
    private val getBodyRequestUseCase: GetBodyRequestUseCase,
    private val sendShowcaseViewEventUseCase: SendShowcaseViewEventUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LorneRelBelvaRel {

    override fun sendShowcaseEvent(id: String, productList: List<LorneRelCarouselProduct>, page: Page) {
        // Each call creates its own scope with no parent job, so nothing here can cancel the
        // launched work.
        CoroutineScope(dispatcher).launch {
            // Only each carousel product's SKU is sent; an empty list gives a showcase with no
            // products.
            val productsModel = productList.map { Product(sku = it.sku) }
            val showcase = ProductShowcases(
                id = id,
                provider = "ADs",
                products = productsModel
            )

            // Fetched inside the coroutine, so it runs on the dispatcher rather than on the
            // caller's thread.
            val requestBodyUseCase = getBodyRequestUseCase.invoke()
            // The event is only sent once a visitor id is known
            if (requestBodyUseCase.visitorId.isNotEmpty()) {
                val showcaseViewEventRequest = BelvaRelData.ShowcaseEventRequest(
                    visitorId = requestBodyUseCase.visitorId,
                    userInfo = requestBodyUseCase.userInfo,
                    sessionInfo = requestBodyUseCase.sessionInfo,
                    page = page,
                    productShowcases = listOf(showcase)
                )
                // The event carries a list holding just this one showcase.
                sendShowcaseViewEventUseCase(showcaseViewEventRequest)
            }
        }
    }

}

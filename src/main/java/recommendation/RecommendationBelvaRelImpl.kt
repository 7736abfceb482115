/*
 * Sends a showcase-view analytics event for displayed recommendations. On the dispatcher, each
 * recommendation becomes a ProductShowcases entry holding its id, a fixed provider and its product
 * ids. A shared request body then supplies visitor, user and session data, and the event goes out
 * only when a visitor id exists.
 */
package recommendation

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendShowcaseViewEventUseCase
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.request.belvarel.Product
import br.com.talbetra.model.request.belvarel.ProductShowcases
import br.com.talbetra.model.response.recommendations.Recommendation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendationBelvaRelImpl(
    private val getBodyRequestUseCase: GetBodyRequestUseCase,
    private val sendShowcaseViewEventUseCase: SendShowcaseViewEventUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : RecommendationAnalytics {

    override fun sendShowcaseEvent(recommendationList: List<Recommendation>, page: Page) {
        // The method returns at once; the work runs in a new scope on the injected dispatcher,
        // Default when none is given, and nothing is returned to the caller.
        CoroutineScope(dispatcher).launch {
            val productShowcases: MutableList<ProductShowcases> = mutableListOf()
            recommendationList.forEach {
                // Only the id of each recommended item is carried into the request.
                val products = it.recommendations.map { productShowcase ->
                    Product(productShowcase.id)
                }
                productShowcases.add(
                    ProductShowcases(
                        id = it.id,
                        provider = "NordaLia",
                        products = products
                    )
                )
            }
            val commonRequestBelvaRel = getBodyRequestUseCase()

            // With an empty visitor id the built showcases are dropped and no event is sent.
            if (commonRequestBelvaRel.visitorId.isNotEmpty()) {
                val showCaseEventRequest = BelvaRelData.ShowcaseEventRequest(
                    visitorId = commonRequestBelvaRel.visitorId,
                    userInfo = commonRequestBelvaRel.userInfo,
                    sessionInfo = commonRequestBelvaRel.sessionInfo,
                    page = page,
                    productShowcases = productShowcases
                )

                sendShowcaseViewEventUseCase(showCaseEventRequest)
            }
        }
    }

}

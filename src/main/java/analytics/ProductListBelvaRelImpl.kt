/*
 * Reports a product list page view without blocking the caller. Each call launches its own
 * coroutine on the injected dispatcher and fetches the base request data: visitor, user and
 * session. It then sends a category page view request with the given products and categories, but
 * only when a visitor id is present.
 */
package analytics

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendCategoryPageViewEventUseCase
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.request.belvarel.ProductDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductListBelvaRelImpl(
    private val getBodyRequestUseCase: GetBodyRequestUseCase,
    private val sendCategoryPageViewEventUseCase: SendCategoryPageViewEventUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ProductListAnalytics {
    override fun sendCategoryPageViewEvent(
        productDetails: List<ProductDetails>,
        pageCategories: List<String>
    ) {
        // The call returns at once, and the lookup and send run later on Dispatchers.Default
        // unless another dispatcher is injected, so callers get no result or completion signal.
        CoroutineScope(dispatcher).launch {
            val requestBase = getBodyRequestUseCase()
            if (requestBase.visitorId.isNotEmpty()) {
                sendCategoryPageViewEventUseCase(
                    BelvaRelData.CategoryPageViewRequest(
                        visitorId = requestBase.visitorId,
                        userInfo = requestBase.userInfo,
                        sessionInfo = requestBase.sessionInfo,
                        page = Page.LIST_PRODUCT,
                        productDetails = productDetails,
                        pageCategories = pageCategories
                    )
                )
            }
        }
    }
}

/*
 * Reports a search in the background by combining visitor, user and session details from one use
 * case with the caller's search data, then passing the result to the send use case. The caller's
 * thread never waits: the request is built and sent inside a coroutine on the injected dispatcher,
 * which defaults to Dispatchers.Default.
 */
package app.analytics2

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendSearchEventEventUseCase
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.request.belvarel.ProductDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchAnalyticsImpl(
    private val getBodyRequestUseCase: GetBodyRequestUseCase,
    private val sendSearchEventUseCase: SendSearchEventEventUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : SearchAnalytics {
    override fun sendSearchEvent(
        productDetails: List<ProductDetails>,
        searchQuery: String,
        searchCategory: String?,
        searchFilter: String?,
        resultCount: Int?,
    ) {
        // A fresh scope is created on every call, so the method returns before anything is sent,
        // and no caller can cancel or await the work.
        CoroutineScope(dispatcher).launch {
            // The body request is fetched inside the coroutine, so its visitor, user and session
            // values are the ones current when the coroutine runs.
            val bodyRequest = getBodyRequestUseCase()
            // Page is always SEARCH here, whatever screen made the call.
            val bodySearchEventRequest = BelvaRelData.SearchEventRequest(
                visitorId = bodyRequest.visitorId,
                userInfo = bodyRequest.userInfo,
                sessionInfo = bodyRequest.sessionInfo,
                page = Page.SEARCH,
                productDetails = productDetails,
                searchQuery = searchQuery,
                filter = searchFilter,
            )

            sendSearchEventUseCase.invoke(bodySearchEventRequest)
        }
    }
}

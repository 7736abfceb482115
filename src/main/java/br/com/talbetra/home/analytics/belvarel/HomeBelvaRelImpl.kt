/*
 * Reports a home-screen view without blocking the caller. It fetches the shared request body,
 * builds a home event from it and sends it, all inside a coroutine launched on the injected
 * dispatcher. Nothing is sent when the body has no visitor id.
 */
package br.com.talbetra.home.analytics.belvarel

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendHomeViewEventUseCase
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeBelvaRelImpl(
    private val getBodyRequestUseCase: GetBodyRequestUseCase,
    private val sendHomeViewEventUseCase: SendHomeViewEventUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : HomeBelvaRel {

    override fun sendHomeViewEvent() {

        // A new scope is created on each call and is never kept or cancelled, so this returns at
        // once. The work outlives the caller, and a test can pass its own dispatcher.
        CoroutineScope(dispatcher).launch {

            val bodyRequest = getBodyRequest()

            // Only send the event when a visitor id is known
            if (bodyRequest.visitorId.isNotEmpty()) {

                // The visitor, user and session data are copied from the fetched body, and the
                // page is always set to HOME.
                val homeEventRequest = BelvaRelData.HomeEventRequest(
                    visitorId = bodyRequest.visitorId,
                    userInfo = bodyRequest.userInfo,
                    sessionInfo = bodyRequest.sessionInfo,
                    page = Page.HOME
                )

                sendHomeViewEventUseCase(homeEventRequest)
            }
        }
    }

    /**
     * This suspends, so it can only run inside the launched coroutine.
     */
    private suspend fun getBodyRequest() = getBodyRequestUseCase.invoke()
}

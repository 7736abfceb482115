/*
 * Sends a finish-session event in the background. It fetches the request body from one use case
 * and, when the visitor id is not empty, builds a finish-session request tagged with the OTHERS
 * page. It then passes that request to the sending use case. The caller returns at once, and the
 * work runs on the injected dispatcher, which is IO by default.
 */
package talbetra.com.napps.core.analytics.belvarel

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendFinishSessionEventUseCase
import br.com.talbetra.model.request.belvarel.BodyRequest
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FinishSessionBelvaRelImpl(private val getBodyRequestUseCase: GetBodyRequestUseCase,
                                        private val sendFinishSessionEventUseCase: SendFinishSessionEventUseCase,
                                        private val dispatcher: CoroutineDispatcher = Dispatchers.IO): FinishSessionBelvaRel {

    private suspend fun getBodyRequest(): BodyRequest = getBodyRequestUseCase()

    override fun sendFinishSessionEvent() {
        // A fresh scope is created on every call and never kept, so the send is not tied to the
        // caller's lifecycle and nothing is returned to the caller.
        CoroutineScope(dispatcher).launch {
            val data = getBodyRequest()
            val uid = data.visitorId
            // An empty visitor id means nothing is sent at all.
            if(uid.isNotEmpty()){
                val sendHitRequest = BelvaRelData.FinishSessionEventRequest(
                    uid, userInfo = data.userInfo, sessionInfo = data.sessionInfo, page = Page.OTHERS
                )
                sendFinishSessionEventUseCase(sendHitRequest)
            }
        }
    }

}

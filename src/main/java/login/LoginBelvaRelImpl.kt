/*
 * Sends a login-page view event in the background. It fetches a request body and, only when that
 * body has a non-empty visitor id, forwards its visitor, user and session info tagged with the
 * login page. sendLoginEvent returns at once, and the work runs on the given dispatcher, which is
 * IO by default.
 */
package login

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendLoginViewEventUseCase
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginBelvaRelImpl(
   private val getBodyRequestUseCase: GetBodyRequestUseCase,
   private val sendLoginViewEventUseCase: SendLoginViewEventUseCase,
   private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LoginViewEventSource {

   override fun sendLoginEvent() {
      // A new scope is created on each call and is not stored, so nothing here cancels or waits
      // for the launched work.
      val contextCoroutine = CoroutineScope(dispatcher)
      contextCoroutine.launch {
         val iddBody = getBodyRequestUseCase()
         // An empty visitor id means no event is sent.
         if (iddBody.visitorId.isNotEmpty()) {

            sendLoginViewEventUseCase(
               BelvaRelData.LoginEventRequest(
                  iddBody.visitorId,
                  userInfo = iddBody.userInfo,
                  sessionInfo = iddBody.sessionInfo,
                  page = Page.LOGIN
               )
            )

         }
      }
   }
}

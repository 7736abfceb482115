/*
 * Answers a web view's customer request. It blocks on the credentials use case and saves the
 * returned UUID through the repository. It then replies with a JSON object of uuid and trackId,
 * keyed by the request's callback id.
 */
package app.callback2

import app.config.AppConfig
import app.webview2.TokenExpirationChecker
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.requestcredentials.GetRequestCredentialsUseCase
import com.example.feature_webview.model.WebViewMessageRequest
import nordalia.repository.NordaLiaRepository
import org.json.JSONObject

/**
 * Replies to "getCustomer" with the customer's credentials (uuid and trackId); the uuid is kept
 * for tracking as the anonymous one.
 */
class CustomerServiceWebViewImpl(
    private val appConfig: AppConfig,
    private val tokenExpirationChecker: TokenExpirationChecker,
    private val nordaLiaRepository: NordaLiaRepository,
    private val invoke: GetRequestCredentialsUseCase,
    private val schedulerStrategies: SchedulerStrategies
) : SuspendMessageHandler {
    override suspend fun handleSuspend(request: WebViewMessageRequest): Pair<String, String> {
        // blockingGet waits on the calling thread for the Single. An error from the use case is
        // thrown out of handleSuspend, so nothing is saved or replied.
        val credentials = invoke().blockingGet()
        nordaLiaRepository.saveAnonymousUUID(credentials.UUID)
        val json = JSONObject()
            .put("uuid", credentials.UUID)
            .put("trackId", credentials.trackId)
        return request.callbackId to json.toString()
    }
}

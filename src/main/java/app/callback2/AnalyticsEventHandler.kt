package app.callback2

import app.webview.analytics.FeatureFlags
import br.com.talbetra.feature_logger.logger.LoggerWrap
import com.example.feature_webview.model.WebViewMessageRequest

/**
 * Hands the message to the analytics events; a failure is logged, never thrown.
 */
class AnalyticsEventHandler(
    private val featureFlags: FeatureFlags,
    private val logger: LoggerWrap
) : WebViewEventHandler {
    override suspend fun handle(request: WebViewMessageRequest) {
        try {
            featureFlags.sendEvent(request)
        } catch (e: Exception) {
            logger.sendError(this::class.java, request.serviceName, e)
        }
    }
}

package app.callback2

import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.feature_logger.logger.HandlerLogger
import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.UpdateHeaderModel

/**
 * Maps a request to an [UpdateHeaderModel]; on failure the error is logged under the owner's class
 * and a [TypeCastException] is returned instead of a model.
 */
class UpdateHeaderMapper(private val owner: Any) : (WebViewMessageRequest) -> Any {
    override fun invoke(request: WebViewMessageRequest): Any = try {
        // For the back button, a missing key or null parameters turn into the text "null", because
        // toString on null yields it.
        val title = request.parameters?.get("title")?.toString().orEmpty()
        val backButton = request.parameters?.get("backButton").toString().orEmpty()

        UpdateHeaderModel(title, backButton)
    } catch (e: Exception) {
        HandlerLogger.sendError(owner.javaClass, "update header error", e)
        TypeCastException(e.message)
    }
}

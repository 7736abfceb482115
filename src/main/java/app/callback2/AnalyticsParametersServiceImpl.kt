/*
 * Collects the stored search term and quiz sku and answers a webview request with the request's
 * callback id paired with them as JSON. Each value is added under its key only when it is non-null
 * and non-empty, so the JSON holds zero, one or both keys.
 */
package app.callback2

import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersQuizUseCase
import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersSearchUseCase
import com.example.feature_webview.model.WebViewMessageRequest
import com.google.gson.Gson

class AnalyticsParametersServiceImpl(
    private val getAnalyticsParametersSearchUseCase: GetAnalyticsParametersSearchUseCase,
    private val getAnalyticsParametersQuizUseCase: GetAnalyticsParametersQuizUseCase,
    private val gson: Gson
) : WebViewRequestHandler {

    override suspend fun handle(request: WebViewMessageRequest): Pair<String, String> {
        val params = mutableMapOf<String, Any?>()
        val domainSearch = this.getAnalyticsParametersSearchUseCase.getAnalyticsParametersSearch()
        val searchTerm = domainSearch?.searchTerm

        if (!searchTerm.isNullOrEmpty())
            params[SEARCH_TERM_KEY] = domainSearch?.searchTerm

        val domainQuiz = this.getAnalyticsParametersQuizUseCase.getAnalyticsParametersQuiz()
        val sku = domainQuiz?.sku

        if (!sku.isNullOrEmpty())
            params[QUIZ_KEY] = domainQuiz?.sku

        // With neither value present the payload is an empty string rather than "{}"; with search
        // term "shoes" and no sku it becomes {"search_term":"shoes"}.
        if (params.isEmpty()) return request.callbackId to ""

        return request.callbackId to gson.toJson(params)
    }

    companion object {
        private const val SEARCH_TERM_KEY = "search_term"
        private const val QUIZ_KEY = "quiz"
    }
}

/*
 * Reads the default expiration days from local store config and passes them to the affiliate
 * validation use case. It then turns that use case's result into a reply for a web view message.
 * The reply pairs the request's callbackId with the AffiliateRequest serialized to JSON by Gson,
 * or is null when the result has neither an affiliate nor a gclid.
 */
package app.callback2

import app.webview.messages.JsonErrorProvider
import br.com.talbetra.domain.affiliate.ValidateAffiliateUseCase
import br.com.talbetra.domain.config.GetLocalStoreConfigUseCase
import br.com.talbetra.model.request.affiliaterequest.AffiliateRequest
import com.example.feature_webview.model.WebViewMessageRequest
import com.google.gson.Gson

class AffiliateHandler(
    val affiliateFactory: JsonErrorProvider,
    private val validateAffiliateUseCase: ValidateAffiliateUseCase,
    private val getLocalStoreConfigUseCase: GetLocalStoreConfigUseCase,
    private val gson: Gson
) {

    /**
     * The callback is called only from the success callback; no failure handler is passed here.
     */
    fun trackAffiliate(
        event: WebViewMessageRequest,
        callback: (response: Pair<String, String>?) -> Unit
    ) {
        validateAffiliateUseCase(getLocalStoreConfigUseCase().configuration.app.nsaf.defaultExpirationDays, callback = { affiliate ->
            val affiliateRequest = AffiliateRequest(
                affiliate.gclid,
                affiliate.affiliate ?: "",
                affiliate.codeAffiliate,
                affiliate.campaign,
                affiliate.orderId,
                affiliate.source,
                affiliate.value,
                affiliate.savedTime,
                affiliate.utmNsApp,
                affiliate.ranSiteID
            )
            if (!affiliate.affiliate.isNullOrEmpty() || !affiliate.gclid.isNullOrEmpty()) {
                // A null affiliate with a gclid of "abc" still gets a reply, and its affiliate
                // field is serialized as an empty string.
                callback(Pair(event.callbackId, gson.toJson(affiliateRequest)))
            } else {
                callback(null)
            }
        })
    }
}

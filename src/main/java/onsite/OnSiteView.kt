/*
 * Callbacks the on-site presenter uses to read the screen view and to push config, web-view
 * messages and offer status to the UI.
 */
package onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain
import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.ScreenViewFromWebviewModel

interface OnSiteView {
    fun getScreenView(): ScreenViewFromWebviewModel
    fun showOnSite(onSiteConfig: OnSiteConfigDomain)
    fun handleWebViewMessage(messageRequest: WebViewMessageRequest)
    fun setOfferStatus(it: Boolean)
}

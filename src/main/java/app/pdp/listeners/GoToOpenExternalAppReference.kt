/*
 * Passes the URL unchanged to openExternalUrl, called on the product detail activity.
 */
package app.pdp.listeners

import app.deeplink2.openExternalUrl
import talbetra.com.napps.pdp.ProductDetailActivity

class GoToOpenExternalAppReference(private val receiver: ProductDetailActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        receiver.openExternalUrl(url)
    }
}

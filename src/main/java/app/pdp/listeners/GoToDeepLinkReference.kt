/*
 * Opens a deep link from the product page, passing the pair's second value before its first, then
 * false.
 */
package app.pdp.listeners

import app.deeplink2.openDeepLink
import talbetra.com.napps.pdp.ProductDetailActivity

class GoToDeepLinkReference(private val receiver: ProductDetailActivity) : (Pair<String, String>) -> Unit {
    override fun invoke(link: Pair<String, String>) {
            openDeepLink(receiver, link.second, link.first, false)
    }
}

/*
 * Dispatches a deep-link destination: the pair's first string picks the screen and the second is
 * passed as that screen's argument, mostly through the injected navigator.
 */
package deeplink

import android.view.View
import app.deeplink2.navigateToCoupon
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_

class DeepLinkRouter(private val dlView: DeepLinkNavigator) : DeepLinkHandler {

    override fun navigate(destination: Pair<String, String>, view: View) {
        // Keys with no branch do nothing. "cp" and "cupom" both open the coupon screen.
        // "mDetailOrder" starts the order-detail activity straight from the view's context, not
        // through the navigator.
        when (destination.first) {
            "customerAreaPath" -> dlView.openCustomerArea(destination.second)
            "orderPath" -> dlView.openOrders(destination.second)
            "mDetailOrder" -> OrderDetailActivity_.OrderDetailBuilder(view.context).withOrderId(destination.second).start()
            "cp" -> view.navigateToCoupon()
            "cart" -> dlView.cart()
            "cupom" -> view.navigateToCoupon()
            "institutionalPath" -> {
                // Only these two page names are handled; any other second value for
                // "institutionalPath" does nothing.
                when (destination.second) {
                    "regulamentos" -> dlView.openRegulations()
                    "politica-de-privacidade" -> dlView.openPrivacyPolicy()
                }
            }
            "seu-ritmo" -> dlView.openSeuRitmo(destination.second)
            "mCodeReset" -> dlView.openCodeReset(destination.second)
            "mPdpDeepLink" -> dlView.openProductPage(destination.second)
            "listPath" -> dlView.openList(destination.second)
            "friendlyQuery" -> dlView.openFriendlyQuery(destination.second)
            "mAccount" -> dlView.openAccount()
            "mTermSearch" -> dlView.openTermSearch(destination.second)
            "mSellerId" -> dlView.openSellerId(destination.second)
            "mNewsFeed" -> dlView.newsFeed()
        }
    }
}

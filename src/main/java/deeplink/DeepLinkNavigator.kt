/*
 * Screen-opening callbacks the deep-link router calls; most take the destination's second string,
 * and a few take no argument.
 */
package deeplink

interface DeepLinkNavigator {

    fun openCustomerArea(user: String)

    fun openOrders(orderId: String)

    fun openRegulations()

    fun openPrivacyPolicy()

    fun cart()

    fun openSeuRitmo(email: String)

    fun openCodeReset(code: String)

    fun openProductPage(url: String)

    fun openList(url: String)

    fun newsFeed()

    fun openFriendlyQuery(url: String)

    fun openAccount()

    fun openTermSearch(url: String)

    fun openSellerId(url: String)
}

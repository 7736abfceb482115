/*
 * Leaves the product page for a sub-home whose destination is the navigation_sub_home string, a
 * slash, then the given name.
 */
package app.pdp.listeners

import com.shoestock.R
import talbetra.com.napps.pdp.ProductDetailActivity

class GoToSubHomeReference(private val receiver: ProductDetailActivity) : (String) -> Unit {
    override fun invoke(subHome: String) {
            receiver.finishWithDestination("${receiver.getString(R.string.navigation_sub_home)}/$subHome")
    }
}

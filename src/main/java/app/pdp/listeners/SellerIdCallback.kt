/*
 * Opens the seller page for the id converted to a string, but only while the fragment still has a
 * context.
 */
package app.pdp.listeners

import app.deeplink2.openSellerPage

class SellerIdCallback(val fragment: SellerPageBottomSheet) : (Int) -> Unit {
    override fun invoke(sellerId: Int) {
        fragment.context?.let {
            it.openSellerPage(sellerId.toString())
        }
    }
}

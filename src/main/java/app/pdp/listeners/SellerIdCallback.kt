package app.pdp.listeners

import deeplink.openSellerPage

class SellerIdCallback(val fragment: SellerPageBottomSheet) : (Int) -> Unit {
    override fun invoke(sellerId: Int) {
        // A detached fragment has no context, so the tap is ignored.
        fragment.context?.let {
            openSellerPage(it, sellerId.toString())
        }
    }
}

/*
 * Leaves the product page for a seller page by formatting the seller id into the
 * navigation_seller_page string and passing it to finishWithDestination.
 */
package app.pdp.listeners

import com.shoestock.R
import talbetra.com.napps.pdp.ProductDetailActivity

class GoToSellerPageReference(private val receiver: ProductDetailActivity) : (String) -> Unit {
    override fun invoke(sellerId: String) {
            receiver.finishWithDestination(
                receiver.getString(
                    R.string.navigation_seller_page,
                    sellerId
                ))
    }
}

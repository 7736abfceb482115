/*
 * Leaves the product page for a product list by formatting the term into the
 * navigation_lst_product string and passing it to finishWithDestination.
 */
package app.pdp.listeners

import com.shoestock.R
import talbetra.com.napps.pdp.ProductDetailActivity

class GoToListProductReference(private val receiver: ProductDetailActivity) : (String) -> Unit {
    override fun invoke(term: String) {
            receiver.finishWithDestination(
                receiver.getString(
                    R.string.navigation_lst_product,
                    term
                )
            )
    }
}

package cart

import talbetra.com.napps.model.database.Prefs_

/**
 * The cart badge count: the summed item quantities that CartStorage stores with the cart.
 */
object CartCountHelper {

    @JvmStatic
    fun getCount(prefs: Prefs_): Int = prefs.cartTotalItems().get()
}

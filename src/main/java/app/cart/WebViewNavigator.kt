/*
 * Opens the product list destination from the cart, passing the URL or query under
 * mProductListUrl.
 */
package app.cart

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R

fun CartFragment.navigateToProductList(params: String) {
    val bundle = Bundle()
    bundle.putString("mProductListUrl", params)
    NavHostFragment.findNavController(this)
        .navigate(
            R.id.action_cart_webview_to_lst_product_nav,
            bundle,
            null
        )
}

/*
 * Sets the fixed navigation_order_list URI as intent data; openDeepLink uses it for order tracking
 * when not logged in.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class OrderListLink(private val context: Context) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data =
                Uri.parse(context.getString(R.string.navigation_order_list))
    }
}

/*
 * Fills in the customer-area intent data; Uri.encode escapes customerPath fully, so "a/b" becomes
 * "a%2Fb" inside the navigation_customer_area string.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class CustomerAreaLink(private val context: Context, private val customerPath: String) :
        (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data =
                Uri.parse(context.getString(R.string.navigation_customer_area, Uri.encode(customerPath)))
    }
}

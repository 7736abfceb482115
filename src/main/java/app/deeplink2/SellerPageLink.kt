/*
 * Fills navigation_seller_page with path as given, without encoding, and replaces the intent's
 * flags so the seller page starts at the root of a cleared task.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class SellerPageLink(private val context: Context, private val path: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            data =
                Uri.parse(context.getString(R.string.navigation_seller_page, path))
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}

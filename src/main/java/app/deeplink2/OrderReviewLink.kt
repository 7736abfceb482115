/*
 * Substitutes reviewPath into the navigation_order_review_webview format string without encoding,
 * and leaves flags as the caller built them.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class OrderReviewLink(private val context: Context, private val reviewPath: String): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data =
            Uri.parse(context.getString(R.string.navigation_order_review_webview, reviewPath))
    }
}

/*
 * Appends "/" and vouchers to navigation_more_webview, the same scheme as MoreWebviewLink;
 * openDeepLink passes "my-vouchers" for logged-in users.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class MyVouchersLink(private val context: Context, private val vouchers: String): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data =
                Uri.parse(context.getString(R.string.navigation_more_webview) + "/" + vouchers)
    }
}

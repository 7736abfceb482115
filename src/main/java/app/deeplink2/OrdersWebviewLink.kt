/*
 * Appends "/" and userPath to navigation_more_webview; openDeepLink passes "orders", giving
 * <base>/orders for logged-in users.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class OrdersWebviewLink(private val context: Context,private val userPath: String): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data =
                Uri.parse(context.getString(R.string.navigation_more_webview) + "/" + userPath)
    }
}

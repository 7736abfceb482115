/*
 * Builds <navigation_more_webview>/order/<orderId>, so order "123" gives ".../order/123"; orderId
 * is concatenated without encoding.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class OrderWebviewLink(private val context: Context, private val orderId: String): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data =
                Uri.parse(context.getString(R.string.navigation_more_webview) + "/order/" + orderId)
    }
}

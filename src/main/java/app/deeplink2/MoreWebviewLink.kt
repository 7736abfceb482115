/*
 * Sets intent data to navigation_more_webview plus "/" and webviewPath, so "my-exchanges" yields
 * <base>/my-exchanges; flags are left unset.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class MoreWebviewLink(private val context: Context, private val webviewPath: String): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data =
                Uri.parse(context.getString(R.string.navigation_more_webview) + "/" + webviewPath)
    }
}

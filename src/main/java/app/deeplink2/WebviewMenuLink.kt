/*
 * Appends "/" and webviewPath to navigation_more_webview; openDeepLink passes only "webview-menu",
 * giving <base>/webview-menu, and no flags are set.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class WebviewMenuLink(private val context: Context, private val webviewPath: String): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            data =
                    Uri.parse(context.getString(R.string.navigation_more_webview) + "/" + webviewPath)
        }
    }
}

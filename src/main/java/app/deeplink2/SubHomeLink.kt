/*
 * Joins navigation_sub_home, path and subPath with "/"; openDeepLink passes subItem then path, so
 * "landing" and "x" give <base>/landing/x. It also sets flags that clear the current task.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class SubHomeLink(private val context: Context, private val path: String, private val subPath: String) :
        (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            data =
                    Uri.parse(context.getString(R.string.navigation_sub_home) + "/" + path + "/" + subPath)
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}

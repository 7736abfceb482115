/*
 * Substitutes orderId into navigation_detail_order without encoding and sets flags that clear the
 * current task; setting flags before data inside apply does not change the result.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class OrderDetailLink(private val context: Context, private val orderId: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            data =
                    Uri.parse(context.getString(R.string.navigation_detail_order, orderId))
        }
    }
}

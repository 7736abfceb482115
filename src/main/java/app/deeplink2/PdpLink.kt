/*
 * Calls productCode only when invoke runs, substitutes its result into navigation_pdp, and sets
 * flags that clear the existing task so the product page becomes its root.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class PdpLink(private val context: Context, private val productCode: () -> String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            data =
                    Uri.parse(context.getString(R.string.navigation_pdp, productCode()))
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}

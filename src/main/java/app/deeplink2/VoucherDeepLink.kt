/*
 * Points an intent at the voucher list screen by setting its data from a fixed string resource.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class VoucherDeepLink(
    private val context: Context
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.data = Uri.parse(context.getString(R.string.navigation_voucher_lst))
    }
}

/*
 * Sets an intent's data to the URI in the navigation_wish string resource, replacing any data
 * already there.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class SetWishDeeplinkData(private val context: Context) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data = Uri.parse(context.getString(R.string.navigation_wish))
    }
}

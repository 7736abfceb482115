package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

/**
 * q() is inserted from its query on ("search?q=tenis" gives "q=tenis", the term the home's
 * search reads), else as-is. getString does not URL-encode it, so spaces or "&" reach Uri.parse
 * unchanged.
 */
class SearchLink(private val context: Context, private val q: () -> String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data =
                Uri.parse(context.getString(R.string.navigation_search, q().substringAfter('?')))
    }
}

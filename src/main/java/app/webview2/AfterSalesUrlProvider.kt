/*
 * Reads the after-sales menu URL from string resources through the stored context on every call.
 */
package app.webview2

import android.content.Context

class AfterSalesUrlProvider(
    private val context: Context
) : () -> String {
    override fun invoke(): String {
        return context.getString(
            com.shoestock.R.string.after_sales_webview_url_menu
        )
    }
}

/*
 * Function object that loads a given URL into the order review activity's webview.
 */
package app.orderreview

import talbetra.com.napps.orderreview.OrderReviewActivity

class BindUrlAction(
    private val activity: OrderReviewActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.binding.webview.loadUrl(url)
    }
}

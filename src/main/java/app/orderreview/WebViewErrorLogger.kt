/*
 * Function object that sends each webview error as a warning through the activity's logger, tagged
 * with the CheckoutWebViewFragment class.
 */
package app.orderreview

import br.com.talbetra.feature_logger.logger.LoggerWrap
import checkout.webview.CheckoutWebViewFragment
import talbetra.com.napps.orderreview.OrderReviewActivity

class WebViewErrorLogger(
    private val activity: OrderReviewActivity
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        activity.logger.value.sendWarn(CheckoutWebViewFragment::class.java, "webview error", e)
    }
}

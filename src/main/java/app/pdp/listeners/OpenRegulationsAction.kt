/*
 * Opens the coupon-per-SKU regulations in a WebViewActivity with a fixed screen name and with the
 * toolbar title and URL taken from string resources. Inside apply, getString resolves on the
 * activity.
 */
package app.pdp.listeners

import com.shoestock.R
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.webview.WebViewActivity_

class OpenRegulationsAction(private val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            WebViewActivity_.IntentBuilder(this)
                .setToolbarTitle(getString(R.string.more_regulations_feed))
                .setScreenName("/regulamentos-cupom-por-sku")
                .setUrl(getString(R.string.sku_regulations_url))
                .start()
        }
    }
}

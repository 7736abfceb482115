package talbetra.com.napps.exchange

import android.content.Context
import android.view.View
import app.deeplink2.VoucherDeepLink
import app.deeplink2.startDeepLinkActivity
import br.com.talbetra.exchanges.view.ExchangeNavigation
import com.shoestock.R
import talbetra.com.napps.webview.WebViewActivity_

/**
 * The app's side of the exchanges feature: the voucher list through its deep link, the pickup
 * tracking page in the web view screen.
 */
class ExchangeNavigationImpl : ExchangeNavigation {

    override fun goToVouchers(view: View) {
        startDeepLinkActivity(view.context, VoucherDeepLink(view.context))
    }

    override fun goToTracking(context: Context, url: String) {
        WebViewActivity_.IntentBuilder(context)
            .setToolbarTitle(context.getString(R.string.title_my_exchanges))
            .setUrl(url)
            .start()
    }
}

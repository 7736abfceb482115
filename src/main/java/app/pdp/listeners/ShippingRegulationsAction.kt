/*
 * Logs an analytics tap and opens the regulations page from the product activity. It reads the
 * regulations URL from the store configuration, passing the regulations string resource to orValue
 * as the fallback value.
 */
package app.pdp.listeners

import app.deeplink2.openRegulations
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.core.extensions.orValue
import com.shoestock.R
import kotlin.jvm.functions.Function0
import talbetra.com.napps.pdp.ProductDetailActivity
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument action built on Lambda(0) and Function0.
 */
class ShippingRegulationsAction(val activity: ProductDetailActivity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        JavaWrapperSendAnalytics.sendGaTap("Produto", "principais-duvidas_frete-gratis")
        val regulationsUrl = activity
            .storeConfig
            .configuration
            .app
            .regulationsUrl
            .orValue(activity.getString(R.string.regulations_url))
        activity.openRegulations(regulationsUrl)
    }
}

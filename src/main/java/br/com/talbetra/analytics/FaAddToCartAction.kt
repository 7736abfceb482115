/*
 * A deferred add-to-cart event: it holds prepared product analytics and, once given a
 * FirebaseLogger, passes them unchanged to its add-to-cart dispatch.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics

internal class FaAddToCartAction(
        private val dispatchProductAnalytics: DispatchProductAnalytics) : (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchAddToCart(dispatchProductAnalytics)
    }
}

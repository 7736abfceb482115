/*
 * Captures checkout lines as three parallel string lists plus a currency. On invocation it gives
 * the logger a FaInitCheckoutDispatchAction that copies these into its init-checkout payload.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class FaInitCheckoutAction(
        private val contentIdList: List<String>,
        private val priceList: List<String>,
        private val quantityList: List<String>,
        private val currency: String) : (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchInitCheckout(FaInitCheckoutDispatchAction(contentIdList, priceList,quantityList, currency))
    }
}

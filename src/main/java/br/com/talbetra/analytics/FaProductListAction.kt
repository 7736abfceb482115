/*
 * Holds prepared product analytics and, once given a FirebaseLogger, sends them unchanged through
 * its product-list dispatch.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics

internal class FaProductListAction(private val dispatch: DispatchProductAnalytics) : (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchProductList(dispatch)
    }
}

/*
 * Captures a completed purchase: content type, parallel lists of content ids, prices and
 * quantities, revenue, currency, order id, country and card brand. On invocation it hands the
 * logger a FaPurchaseDispatchAction carrying all of these.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class FaPurchaseAction(
        private val contentType: String,
        private val contentIdList: List<String>,
        private val priceList: List<Double>,
        private val qtdList: List<Int>,
        private val revenue: Double,
        private val currency: String,
        private val orderId: String,
        private val country: String,
        private val cardBrand: String): (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        // The nine values are forwarded by position. Five are plain Strings, so keep the order
        // aligned with FaPurchaseDispatchAction's constructor or fields will be silently
        // mislabelled.
        fa.dispatchPurchase(
                FaPurchaseDispatchAction(
                        contentType,
                        contentIdList,
                        priceList,
                        qtdList,
                        revenue,
                        currency,
                        orderId,
                        country,
                        cardBrand ))
    }
}

/*
 * Writes every captured purchase field onto a DispatchPurchase payload. FaPurchaseAction builds it
 * as the callback for the logger's purchase dispatch.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.model.DispatchPurchase

internal class FaPurchaseDispatchAction(
        private val contentType: String,
        private val contentIdList: List<String>,
        private val priceList: List<Double>,
        private val qtdList: List<Int>,
        private val revenue: Double,
        private val currency: String,
        private val orderId: String,
        private val country: String,
        private val cardBrand: String
): (DispatchPurchase) -> Unit {
    /**
     * Revenue is stored as given and is not derived from priceList and qtdList. A basket of 2 ×
     * 10.0 + 1 × 5.0 shows revenue 25.0 only if the caller passed 25.0.
     */
    override fun invoke(dispatch: DispatchPurchase) {
        dispatch.contentType  = contentType
        dispatch.contentIdList = contentIdList
        dispatch.priceList = priceList
        dispatch.qtdList = qtdList
        dispatch.revenue = revenue
        dispatch.currency = currency
        dispatch.orderId = orderId
        dispatch.country = country
        dispatch.cardBrand = cardBrand
    }
}

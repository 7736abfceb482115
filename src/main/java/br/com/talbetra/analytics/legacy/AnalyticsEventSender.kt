/*
 * Declares the analytics events the app can emit, from generic named events with map payloads to
 * cart, wish list, app open, login and logout events.
 */
package br.com.talbetra.analytics.legacy

import br.com.talbetra.analytics.legacy.model.SalesForceSend
import kotlin.Pair

interface AnalyticsEventSender {
    fun send(name: String, data: Collection<Map<String, Any?>>)
    fun sendAddToCartEvent(sku: String)
    fun sendRemoveFromCartEvent(sku: String)
    fun sendAddToWishListEvent(sku: String)
    fun sendRemoveFromWishListEvent(sku: String)
    fun sendOpenAppEvent()
    /**
     * A null SalesForceSend is accepted here, which matches SalesForceSend.create returning null
     * when building fails.
     */
    fun sendAbandonCartEvent(salesForceSend: SalesForceSend?)
    fun sendBravoVelAnswerEvent(answers: List<Pair<String, String?>>)
    fun sendLogin(userId: String)
    fun sendLogout()
}

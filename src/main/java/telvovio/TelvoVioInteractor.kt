package telvovio

import offers.DailyOfferProduct

/**
 * Runs the daily offer countdown of a TelvoVioOrigin and reports product clicks and impressions.
 */
interface TelvoVioInteractor {
    fun startCountdown(endDateMillis: Long, serverTimeOffset: Long, onStart: () -> Unit, onFinished: () -> Unit)

    fun onProductClicked(product: DailyOfferProduct, position: Int, eventTimeStamp: Long)

    fun onProductsViewed(products: List<DailyOfferProduct>, positions: List<Int>, eventTimeStamp: Long)

    fun unBind()
}

/*
 * Contract for reporting daily-offer product clicks and batched impressions, each stamped with a
 * timestamp the caller supplies.
 */
package app.analytics.telvovio

import offers.DailyOfferProduct

interface TelvoVioTracker {
    fun onProductClicked(
        telvoVioProduct: DailyOfferProduct,
        position: Int,
        eventTimeStamp: Long
    )

    fun onProductsImpressed(
        telvoVioProductList: List<DailyOfferProduct>,
        newPositions: List<Int>,
        eventTimeStamp: Long
    )
}

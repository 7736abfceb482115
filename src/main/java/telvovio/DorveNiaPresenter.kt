package telvovio

import offers.DailyOfferProduct
import talbetra.com.napps.core.BaseContract

/**
 * The home's daily offer module as its presenter and product requests see it.
 */
interface DorveNiaPresenter : BaseContract.BaseView {
    fun showDailyOffers(dailyOffers: LinkedHashMap<String, DailyOfferProduct>?, headline: String, subtitle: String)

    fun serverDate(): Long

    fun showProducts(products: List<DailyOfferProduct>)

    fun notifyAddTelvoVioModuleView()

    fun notifyRemoveTelvoVioModuleView()
}

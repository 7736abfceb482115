package ncard

import talbetra.com.napps.pdp.domain.PriceDomain

/**
 * Presents the N card offer for the price of the selected SKU; resolved from Koin with its view.
 */
interface NCardPresenter {

    fun bindPrice(price: PriceDomain)

    fun unBind()
}

/*
 * Callback that fills a DispatchInitCheckout payload with the captured id, price and quantity
 * lists and the currency.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.model.DispatchInitCheckout

internal class FaInitCheckoutDispatchAction(private val contentIdList: List<String>,
                                   private val priceList: List<String>,
                                   private val quantityList: List<String>,
                                   private val currency: String):(DispatchInitCheckout)-> Unit{
    /**
     * The lists are assigned as given, with no copy and no check that their lengths match. An
     * empty list is stored as empty.
     */
    override fun invoke(dispatch: DispatchInitCheckout) {
        dispatch.contentIdList = contentIdList
        dispatch.priceList = priceList
        dispatch.quantityList = quantityList
        dispatch.currency = currency
    }
}

package app.di.providers

import offers.DailyOfferProduct
import product.DailyOfferProductRequest
import telvovio.DorveNiaPresenter

/**
 * Loads the products of the daily offers, one request per offer; TelvoVioProductListener counts
 * the answers.
 */
class TelvoVioAdapter(val view: DorveNiaPresenter) {
    var responseCount = 0
    var products = LinkedHashMap<String, DailyOfferProduct>()
    var finished = false
    var requests = ArrayList<DailyOfferProductRequest>()
}

package offers

import br.com.talbetra.model.domain.banner.BannerCriteriaDomain
import talbetra.com.napps.model.Images
import talbetra.com.napps.model.pdp.Parent
import talbetra.com.napps.model.pdp.Price

/**
 * One product of the daily offer: the criteria of the banner that lists its sku (endDateMillis
 * ends the countdown), filled in with the product loaded for that sku.
 */
class DailyOfferProduct(val criteria: BannerCriteriaDomain) {
    var sku: String = ""
    var name: String = ""
    var brand: String = ""
    var stockQuantity: Int = 0
    var rating: Float? = null
    var images: Images? = null
    lateinit var parent: Parent
    lateinit var price: Price
}

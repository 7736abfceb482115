/*
 * Campaign request pairing items with a final price held as whole cents in an Int.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class CartCampaignRequest(val items: List<ProductCampaignRequest>, val finalPriceInCents: Int)

/*
 * Pairs a cart campaign with a store id, and neither may be null.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class PricesCampaign(
    val cart: CartCampaignRequest,
    val storeId: String
)

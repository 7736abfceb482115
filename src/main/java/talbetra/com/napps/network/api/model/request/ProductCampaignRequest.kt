/*
 * Holds one campaign product entry, with every field required and the price as whole cents.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class ProductCampaignRequest(
    val sku: String,
    val sellerId: String,
    val quantity: Int,
    val finalPriceInCents: Int
)

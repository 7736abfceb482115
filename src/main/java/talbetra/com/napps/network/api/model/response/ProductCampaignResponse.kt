/*
 * Pairs a SKU and seller id with final and list prices; all four fields are non-null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class ProductCampaignResponse(
    val sku: String,
    val sellerId: String,
    val finalPriceInCents: Int,
    val listPriceInCents: Int
)

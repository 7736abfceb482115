/*
 * Pairs a non-null list of campaign product items with one non-null Benefit.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class CartCampaignResponse(
    val items: List<ProductCampaignResponse>,
    val benefit: Benefit,
)

/*
 * Wraps a campaign pricing result around one required, non-null cart object.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class PriceCampaignResponse(
    val cart: CartCampaignResponse
)

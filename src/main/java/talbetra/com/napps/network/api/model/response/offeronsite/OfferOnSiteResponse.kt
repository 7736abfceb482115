/*
 * Carries one flag mapped from JSON key hasOffer; defaults to false yet stays nullable.
 */
package talbetra.com.napps.network.api.model.response.offeronsite

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class OfferOnSiteResponse(
    @SerializedName("hasOffer")
    val hasOfferStatus: Boolean? = false
) : Serializable

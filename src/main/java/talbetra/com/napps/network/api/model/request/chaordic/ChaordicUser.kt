/*
 * User block nested in the purchase request, where allowEmailMarketing is sent as a string under
 * the JSON key allowMailMarketing.
 */
package talbetra.com.napps.network.api.model.request.chaordic

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ChaordicUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("allowMailMarketing")
    val allowEmailMarketing: String
)

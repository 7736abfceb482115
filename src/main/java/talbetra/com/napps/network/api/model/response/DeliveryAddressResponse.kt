/*
 * Pairs an address description with a nested RecipientResponse, which is read from the "recipient"
 * JSON object.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryAddressResponse (
        @SerializedName("recipient")
        val recipient: RecipientResponse?,
        @SerializedName("description")
        val description: String?
)

/*
 * Maps the JSON keys BILLING_SLIP and CREDIT_CARD to camel-case integer fields, each null when the
 * key is absent.
 */
package talbetra.com.napps.network.api.model.response.pdp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PaymentMethodPriceResponse(
    @SerializedName("BILLING_SLIP")
    val billingSlip: Int? = null,
    @SerializedName("CREDIT_CARD")
    val creditCard: Int? = null
) : Serializable

/*
 * Gson-mapped e-card payment data with nullable fields, read by filterToTempCard, which replaces
 * each null with a default.
 */
package talbetra.com.napps.model.checkout

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class EcardPaymentResponse(
    @SerializedName("used")
    val isUsed: Boolean?,
    val limitInCents: Int?,
    val paymentValueInCents: Int?,
    val installments: List<Installment>?
) : Serializable

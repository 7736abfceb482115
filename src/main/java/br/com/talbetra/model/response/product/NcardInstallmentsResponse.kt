/*
 * Holds an installment count and amount; both are nullable, so a JSON key that is missing stays
 * null, not 0.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName

data class NcardInstallmentsResponse(
    @SerializedName("numberOfInstallments")
    val numberOfInstallments: Int? = null,

    @SerializedName("amountInCents")
    val amountInCents: Int? = null
)

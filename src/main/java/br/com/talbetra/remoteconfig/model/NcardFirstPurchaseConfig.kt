/*
 * Holds first-purchase payment entries, a title and a disclaimer, whose JSON key "disclaimer"
 * fills disclaimerText.
 */
package br.com.talbetra.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class NcardFirstPurchaseConfig(
    @SerializedName("paymentInfo")
    val paymentInfo: List<PaymentInfo>,
    @SerializedName("paymentTitle")
    val paymentTitle: String,
    @SerializedName("disclaimer")
    val disclaimerText: String
)

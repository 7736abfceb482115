/*
 * Pairs a description with a highlighted text; both are required constructor parameters with no
 * default.
 */
package br.com.talbetra.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @SerializedName("description")
    val description: String,
    @SerializedName("highlighted")
    val highlighted: String,
)

/*
 * Holds one installment option read from JSON; every parameter defaults to 0, so keys missing from
 * the payload stay 0.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Installment(
    @SerializedName("numberOfInstallments")
    var numberOfInstallments: Int = 0,
    @SerializedName("amountInCents")
    var amountInCents: Int = 0,
    @SerializedName("fullAmountInCents")
    var fullAmountInCents: Int = 0
) : Serializable

/*
 * Holds a contract URL plus pre-approved and openSea sections from remote config, mapping the
 * hyphenated key onto preApproved.
 */
package br.com.talbetra.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class NCardSurprisedFloaterConfig(
    @SerializedName("contractUrl") val contractUrl: String = "",
    @SerializedName("pre-approved") val preApproved: PreApproved = PreApproved(),
    @SerializedName("openSea") val openSea: OpenSea = OpenSea()
)

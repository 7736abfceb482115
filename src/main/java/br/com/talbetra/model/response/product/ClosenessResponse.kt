/*
 * Carries one promotion entry decoded from JSON by Gson, with each property filled from the key
 * named in its SerializedName annotation. It nests the communication block and the additional
 * attributes object from this package.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName

/**
 * Only promotionId and promotionName have no default, so Kotlin makes no no-arg constructor. Gson
 * then builds instances without running a constructor, and any key missing from the JSON stays
 * null.
 */
data class ClosenessResponse(
    @SerializedName("promotionId")
    val promotionId: String?,

    @SerializedName("promotionName")
    val promotionName: String?,

    @SerializedName("targetPriceInCents")
    val targetPriceInCents: Long? = null,

    @SerializedName("benefitPercent")
    val benefitPercent: Int? = null,

    @SerializedName("missingPriceInCents")
    val missingPriceInCents: Long? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("matched")
    val matched: Boolean? = null,

    @SerializedName("communication")
    val communication: CommunicationResponse? = null,

    @SerializedName("listUrl")
    val listUrl: String? = null,

    @SerializedName("clusters")
    val clusters: List<String>? = null,

    @SerializedName("promotionUnit")
    val promotionUnit: String? = null,

    @SerializedName("promotionType")
    val promotionType: String? = null,

    @SerializedName("itemsQuantity")
    val itemsQuantity: Int? = null,

    @SerializedName("additionalAttributes")
    val additionalAttributes: AdditionalAttributesResponse? = null,

    @SerializedName("sellers")
    val sellers: List<String>? = null
)

/*
 * Carries one fill-rate report for an ad request. It is a Gson-serialized body that can also be
 * passed between Android components as a Parcelable. The secondary constructor builds it from a
 * stored event entity, that event's ad entities and the publisher id. The private extension below
 * turns the event's flat reference-product columns into one nested request object.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenmero.ads.data.local.model.FillRateAdsEntity
import com.zenmero.ads.data.local.model.FillRateEventEntity
import com.zenmero.ads.domain.model.external.LorneRelProductType
import kotlinx.parcelize.Parcelize

@Parcelize
data class FillRateRequest(
    @SerializedName(value = "adRequestId")
    val adRequestId: String?,

    @SerializedName(value = "adResponseId")
    val adResponseId: String?,

    @SerializedName(value = "adType")
    val adType: LorneRelProductType = LorneRelProductType.SPONSORED_PRODUCT,

    @SerializedName(value = "publisherId")
    val publisherId: String,

    @SerializedName(value = "channel")
    val channel: String = "APP_ANDROID",

    @SerializedName(value = "page")
    val page: String,

    @SerializedName(value = "placement")
    val placement: String,

    @SerializedName(value = "ads")
    val ads: List<SponsoredProductRequest>?,

    @SerializedName(value = "referenceProduct")
    val referenceProduct: LorneRelProductDetailRequest?,

    @SerializedName(value = "searchTerm")
    val searchTerm: String?,

    @SerializedName(value = "adsMatchReason")
    val adsMatchReason: String?,

    @SerializedName(value = "zipCode")
    val zipCode: String?,

    @SerializedName(value = "adsReturnedCount")
    val adsReturnedCount: Int,

    @SerializedName(value = "adsRequestedCount")
    val adsRequestedCount: Int,

    @SerializedName(value = "pageUri")
    val pageUri: String?
) : Parcelable {

    /**
     * adType and channel are not passed here, so every request built from entities reports
     * SPONSORED_PRODUCT and APP_ANDROID. Scalar fields are copied straight from the event. ads
     * goes through toSponsoredProductRequestList, and referenceProduct goes through
     * referenceProductOf.
     */
    constructor(
        fillRateEventEntity: FillRateEventEntity,
        fillRateAdsEntityList: List<FillRateAdsEntity>,
        publisherId: String
    ) : this(
        adRequestId = fillRateEventEntity.adRequestId,
        adResponseId = fillRateEventEntity.adResponseId,
        publisherId = publisherId,
        page = fillRateEventEntity.page,
        placement = fillRateEventEntity.placement,
        ads = fillRateAdsEntityList.toSponsoredProductRequestList(),
        referenceProduct = fillRateEventEntity.referenceProductOf(),
        searchTerm = fillRateEventEntity.searchTerm,
        adsMatchReason = fillRateEventEntity.adsMatchReason,
        zipCode = fillRateEventEntity.zipCode,
        adsReturnedCount = fillRateEventEntity.adsReturnedCount,
        adsRequestedCount = fillRateEventEntity.adsRequestedCount,
        pageUri = fillRateEventEntity.pageUri
    )
}

// Builds the reference product only when a SKU is present; missing details become empty strings.
private fun FillRateEventEntity.referenceProductOf(): LorneRelProductDetailRequest? {
    // With no SKU the whole reference product is dropped, even when name, brand or category are
    // set on the event.
    val sku = referenceProductSku ?: return null

    // Every detail passed here is non-null, so a built reference product never holds null name or
    // category values.
    return LorneRelProductDetailRequest(
        sku = sku,
        name = referenceProductName ?: "",
        sellerId = referenceProductSellerId ?: "",
        category = referenceProductCategory ?: "",
        subCategory = referenceProductSubCategory ?: "",
        brand = referenceProductBrand ?: "",
        gender = referenceProductGender ?: ""
    )
}

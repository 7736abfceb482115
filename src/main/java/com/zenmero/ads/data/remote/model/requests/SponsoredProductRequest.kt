/*
 * Describes one sponsored product ad, identified by campaign and ad IDs plus product fields, for
 * sending as Gson-keyed JSON or passing in an Android Parcel. It can be built from a stored
 * EventEntity, which keeps that event's uuid. It can also be built from a FillRateAdsEntity, which
 * gets a fresh random UUID on every construction. writeToParcel and the private Parcel constructor
 * use the same field order.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenmero.ads.data.local.model.EventEntity
import com.zenmero.ads.data.local.model.FillRateAdsEntity

import java.util.UUID

data class SponsoredProductRequest (
    @SerializedName("uuid") val uuid: String,
    @SerializedName("campaignId") val campaignId: Int,
    @SerializedName("adId") val adId: Int,
    @SerializedName("sellerId") val sellerId: String,
    @SerializedName("sku") val sku:String,
    @SerializedName("brand") val brand:String,
    @SerializedName("category") val category:String,
    @SerializedName("subCategory") val subCategory:String,
    @SerializedName("gender") val gender: String?,
    @SerializedName("productName") val productName: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SponsoredProductRequest> {
        override fun createFromParcel(parcel: Parcel): SponsoredProductRequest {
            return SponsoredProductRequest(parcel)
        }

        override fun newArray(size: Int): Array<SponsoredProductRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null sku, brand, category or subCategory on the event becomes an empty string, so those
     * non-null fields are always filled. gender and productName pass through unchanged, including
     * null.
     */
    constructor(eventEntity: EventEntity) : this(
        uuid = eventEntity.uuid,
        campaignId = eventEntity.campaignId,
        adId = eventEntity.adId,
        sellerId = eventEntity.sellerId,
        sku = eventEntity.sku ?: "",
        brand = eventEntity.brand ?: "",
        category = eventEntity.category ?: "",
        subCategory = eventEntity.subCategory ?: "",
        gender = eventEntity.gender,
        productName = eventEntity.productName
    )

    /**
     * Each call makes a new random UUID, so converting the same FillRateAdsEntity twice gives two
     * requests with different uuid values.
     */
    constructor(fillRateAdsEntity: FillRateAdsEntity) : this(
        uuid = UUID.randomUUID().toString(),
        campaignId = fillRateAdsEntity.campaignId,
        adId = fillRateAdsEntity.adId,
        sellerId = fillRateAdsEntity.sellerId,
        sku = fillRateAdsEntity.sku,
        brand = fillRateAdsEntity.brand,
        category = fillRateAdsEntity.category,
        subCategory = fillRateAdsEntity.subCategory,
        gender = fillRateAdsEntity.gender,
        productName = fillRateAdsEntity.productName
    )

    /**
     * Reads in the order writeToParcel writes. The !! fields throw if the parcel holds null there,
     * while gender and productName may be null.
     */
    private constructor(parcel: Parcel) : this(
        uuid = parcel.readString()!!,
        campaignId = parcel.readInt(),
        adId = parcel.readInt(),
        sellerId = parcel.readString()!!,
        sku = parcel.readString()!!,
        brand = parcel.readString()!!,
        category = parcel.readString()!!,
        subCategory = parcel.readString()!!,
        gender = parcel.readString(),
        productName = parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeInt(campaignId)
        out.writeInt(adId)
        out.writeString(sellerId)
        out.writeString(sku)
        out.writeString(brand)
        out.writeString(category)
        out.writeString(subCategory)
        out.writeString(gender)
        out.writeString(productName)
    }
}

/**
 * Maps each fill-rate entity to a request with its own new UUID. An empty input gives an empty
 * list, the same result map would give.
 */
fun List<FillRateAdsEntity>.toSponsoredProductRequestList() = if (this.isNotEmpty()) this.map { SponsoredProductRequest(it) } else listOf()

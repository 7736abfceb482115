/*
 * Holds one ad click event as a Gson request body, with JSON keys taken from the SerializedName
 * annotations, and lets it travel through an Android Parcel. The secondary constructor builds it
 * from a stored EventEntity plus a publisher id and leaves channel at its default. writeToParcel
 * and CREATOR.createFromParcel work as a pair and must stay in lockstep: every field, including
 * the nested UserRequest, is written and read in the same order.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName
import com.zenmero.ads.data.local.model.EventEntity
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProductType
import com.zenmero.ads.domain.model.internal.enum_.PlacementType

data class ClickEventRequest(
    @SerializedName("adRequestId") val adRequestId: String,
    @SerializedName("adResponseId") val adResponseId: String,
    @SerializedName("adType") val adType: LorneRelProductType,
    @SerializedName("publisherId") val publisherId: String,
    @SerializedName("channel") val channel: String = "APP_ANDROID",
    @SerializedName("page") val page: LorneRelPageType,
    @SerializedName("placement") val placement: PlacementType,
    @SerializedName("user") val userRequest: UserRequest,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("campaignId") val campaignId: Int,
    @SerializedName("adId") val adId: Int,
    @SerializedName("sellerId") val sellerId: String?,
    @SerializedName("sku") val sku: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("subCategory") val subCategory: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("productName") val productName: String?
) : Parcelable {
    /**
     * Maps a stored event row into a request. channel is not passed, so it is always "APP_ANDROID"
     * here. adType goes through getByNameOrSponsoredProduct, while page and placement use valueOf,
     * which throws IllegalArgumentException when the stored string matches no constant.
     */
    constructor(event: EventEntity, publisherId: String) : this(
        adRequestId = event.adRequestId,
        adResponseId = event.adResponseId,
        adType = LorneRelProductType.getByNameOrSponsoredProduct(event.adType),
        publisherId = publisherId,
        page = LorneRelPageType.valueOf(event.page),
        placement = PlacementType.valueOf(event.placement),
        userRequest = UserRequest(
            event.userId,
            event.trackId,
            event.userZipCode
        ),
        uuid = event.uuid,
        campaignId = event.campaignId,
        adId = event.adId,
        sellerId = event.sellerId,
        sku = event.sku,
        brand = event.brand,
        category = event.category,
        subCategory = event.subCategory,
        gender = event.gender,
        productName = event.productName
    )

    override fun describeContents() = 0

    /**
     * Writes fields in declaration order, with enums as their name strings. A nullable string is
     * written as a null marker that readString turns back into null. Any added field must be
     * appended here and read at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(adRequestId)
            writeString(adResponseId)
            writeString(adType.name)
            writeString(publisherId)
            writeString(channel)
            writeString(page.name)
            writeString(placement.name)
            // The nested user is written inline rather than as a separate parcelable object, so
            // the reader must consume exactly these values at this point.
            userRequest.writeToParcel(out, flags)
            writeString(uuid)
            writeInt(campaignId)
            writeInt(adId)
            writeString(sellerId)
            writeString(sku)
            writeString(brand)
            writeString(category)
            writeString(subCategory)
            writeString(gender)
            writeString(productName)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClickEventRequest> {
        /**
         * Reads in exactly the order written. Non-null fields use !!, so a parcel holding null
         * there throws NullPointerException, and an unknown enum name throws from valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = ClickEventRequest(
            adRequestId = parcel.readString()!!,
            adResponseId = parcel.readString()!!,
            adType = LorneRelProductType.valueOf(parcel.readString()!!),
            publisherId = parcel.readString()!!,
            channel = parcel.readString()!!,
            page = LorneRelPageType.valueOf(parcel.readString()!!),
            placement = PlacementType.valueOf(parcel.readString()!!),
            userRequest = parcelableCreator<UserRequest>().createFromParcel(parcel),
            uuid = parcel.readString()!!,
            campaignId = parcel.readInt(),
            adId = parcel.readInt(),
            sellerId = parcel.readString(),
            sku = parcel.readString(),
            brand = parcel.readString(),
            category = parcel.readString(),
            subCategory = parcel.readString(),
            gender = parcel.readString(),
            productName = parcel.readString()
        )

        /**
         * Allocates an empty array of the requested size for Parcelable array reads.
         */
        override fun newArray(size: Int): Array<ClickEventRequest?> {
            return arrayOfNulls(size)
        }
    }
}

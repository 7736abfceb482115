/*
 * Holds the body of an ad event report. Gson turns it into JSON using the SerializedName keys, and
 * Android passes it between components as a Parcel. The secondary constructor builds it from
 * stored events, with one ad entry per event. writeToParcel and Creator.createFromParcel must use
 * the same field order: seven strings or enum names, then the user block, then the ad count and
 * the ads, then five optional strings.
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

/**
 * In the list constructor, an empty list throws IndexOutOfBoundsException at index 0. A stored
 * page or placement string that matches no enum constant makes valueOf throw
 * IllegalArgumentException.
 */
data class EventRequest(
    @SerializedName("adRequestId") val adRequestId: String,
    @SerializedName("adResponseId") val adResponseId: String,
    @SerializedName("adType") val adType: LorneRelProductType = LorneRelProductType.SPONSORED_PRODUCT,
    @SerializedName("publisherId") val publisherId: String,
    @SerializedName("channel") val channel: String = "APP_ANDROID",
    @SerializedName("page") val page: LorneRelPageType,
    @SerializedName("placement") val placement: PlacementType,
    @SerializedName("user") val userRequest: UserRequest,
    @SerializedName("ads") val ads: List<SponsoredProductRequest>,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("subCategory") val subCategory: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("gender") val gender: String? = null,
) : Parcelable {

    // Ids, user, page and placement are taken from the first stored event.
    constructor(eventEntityList: List<EventEntity>, publisherId: String) : this(
        adRequestId = eventEntityList[0].adRequestId,
        adResponseId = eventEntityList[0].adResponseId,
        adType = LorneRelProductType.SPONSORED_PRODUCT,
        publisherId = publisherId,
        channel = "APP_ANDROID",
        page = LorneRelPageType.valueOf(eventEntityList[0].page),
        placement = PlacementType.valueOf(eventEntityList[0].placement),
        userRequest = UserRequest(
            eventEntityList[0].userId,
            eventEntityList[0].trackId,
            eventEntityList[0].userZipCode
        ),
        ads = eventEntityList.map { SponsoredProductRequest(it) },
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adRequestId)
        out.writeString(adResponseId)
        // Enums are written by name, so the reader needs the same constant names to exist.
        out.writeString(adType.name)
        out.writeString(publisherId)
        out.writeString(channel)
        out.writeString(page.name)
        out.writeString(placement.name)
        // The user block is written inline, with no length before it, so its reader must consume
        // exactly these bytes to keep the later fields aligned.
        userRequest.writeToParcel(out, flags)
        // The count comes before the ads so the reader knows how many blocks to read: three ads
        // write 3 and then three ad blocks.
        out.writeInt(ads.size)
        for (request in ads) {
            request.writeToParcel(out, flags)
        }
        // The optional fields go last, and writeString accepts null for each of them.
        out.writeString(sku)
        out.writeString(category)
        out.writeString(subCategory)
        out.writeString(brand)
        out.writeString(gender)
    }

    class Creator : Parcelable.Creator<EventRequest> {
        /**
         * Reads happen in the same order as the writes. The !! calls hold for anything
         * writeToParcel produced, because those seven fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): EventRequest {
            return EventRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                LorneRelProductType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                LorneRelPageType.valueOf(parcel.readString()!!),
                PlacementType.valueOf(parcel.readString()!!),
                parcelableCreator<UserRequest>().createFromParcel(parcel),
                run {
                    val count = parcel.readInt()
                    val list = ArrayList<SponsoredProductRequest>(count)
                    for (i in 0 until count) {
                        // Each ad is read through its own CREATOR, which matches
                        // request.writeToParcel.
                        list.add(SponsoredProductRequest.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android uses this to allocate typed arrays when reading Parcelable arrays.
         */
        override fun newArray(size: Int): Array<EventRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventRequest> = Creator()
    }
}

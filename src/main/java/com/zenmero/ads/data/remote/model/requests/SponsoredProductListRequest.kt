/*
 * Describes a request for a number of sponsored product slots on a page for a user, optionally
 * with the SKUs already on the page, related items and a zip code. The object is keyed for Gson
 * and can also be written to an Android Parcel. writeToParcel and the private Parcel constructor
 * must keep the same order: slots, page name, userId, SKU list, flagged items, then flagged zip
 * code.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenmero.ads.domain.model.external.LorneRelPageType

data class SponsoredProductListRequest (
    @SerializedName("slots") val slots: Int,
    @SerializedName("page") val page: LorneRelPageType,
    @SerializedName("userId") val userId: String,
    @SerializedName("skusOnPage") val skusOnPage: List<String>? = null,
    @SerializedName("items") val items: List<LorneRelRelatedProductRequest>? = null,
    @SerializedName("zipCode") val zipCode: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SponsoredProductListRequest> {
        override fun createFromParcel(parcel: Parcel): SponsoredProductListRequest {
            return SponsoredProductListRequest(parcel)
        }

        override fun newArray(size: Int): Array<SponsoredProductListRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a flag: 0 for null, 1 for present
    private constructor(parcel: Parcel) : this(
        slots = parcel.readInt(),
        page = LorneRelPageType.valueOf(parcel.readString()!!),
        userId = parcel.readString()!!,
        skusOnPage = parcel.createStringArrayList(),
        items = if (parcel.readInt() == 0) {
            null
        } else {
            // Items are written as a flag, a count, then each item's fields back to back. So size
            // is read first and createFromParcel runs that many times; for example, flag 1 and
            // count 2 read two items.
            val size = parcel.readInt()
            val list = ArrayList<LorneRelRelatedProductRequest>(size)
            for (index in 0 until size) {
                list.add(LorneRelRelatedProductRequest.CREATOR.createFromParcel(parcel))
            }
            list
        },
        zipCode = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(slots)
        // Stored by enum name; valueOf throws if the name is not a LorneRelPageType constant.
        out.writeString(page.name)
        out.writeString(userId)
        // writeStringList records a null list itself and createStringArrayList turns that back
        // into null, so skusOnPage needs no extra flag.
        out.writeStringList(skusOnPage)
        val items = items
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
        }
        // A zip code of 0 still writes flag 1 followed by 0, so it reads back as 0 rather than
        // null.
        val zipCode = zipCode
        if (zipCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(zipCode)
        }
    }
}

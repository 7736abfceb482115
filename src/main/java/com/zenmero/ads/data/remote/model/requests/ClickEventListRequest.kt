/*
 * Wraps click event requests for Gson under the key items and lets the list travel through an
 * Android Parcel. The Parcel constructor and writeToParcel mirror each other.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClickEventListRequest(
    @SerializedName("items") val items: List<ClickEventRequest>
) : Parcelable {

    // Items are stored as a count followed by each item's own fields
    constructor(parcel: Parcel) : this(
        items = List(parcel.readInt()) { ClickEventRequest.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The constructor reads this count first to know how many items to rebuild. An empty list
        // writes only 0 and reads back as an empty list.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flag)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ClickEventListRequest> {
        override fun createFromParcel(source: Parcel): ClickEventListRequest = ClickEventListRequest(source)
        override fun newArray(size: Int): Array<ClickEventListRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClickEventListRequest> = Creator()
    }
}

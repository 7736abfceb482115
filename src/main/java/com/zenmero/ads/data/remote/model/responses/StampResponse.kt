/*
 * Holds one stamp entry parsed by Gson, with empty or false defaults for absent keys, and makes it
 * Parcelable so it can be passed between Android components. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: name, the two flags, then type, imageUrl
 * and description.
 */
package com.zenmero.ads.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StampResponse(
    @SerializedName("name") val name: String = "",
    @SerializedName("visible") val visible: Boolean = false,
    @SerializedName("interactive") val interactive: Boolean = false,
    @SerializedName("type") val type: String = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("description") val description: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Booleans go into the parcel as 1 or 0 ints, and any nonzero int reads back as true.
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (interactive) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StampResponse> {
        override fun createFromParcel(parcel: Parcel): StampResponse = StampResponse(parcel)
        override fun newArray(size: Int): Array<StampResponse?> = arrayOfNulls(size)
    }
}

/*
 * Carries one logo URL, which Gson takes from the JSON key android, and parcels it as a single
 * nullable string.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DynamicLogoResponse(
    @SerializedName("android")
    val url: String?
) : Parcelable {
    /**
     * Reads the one string that writeToParcel writes, and a null URL comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicLogoResponse> {
        override fun createFromParcel(parcel: Parcel): DynamicLogoResponse {
            return DynamicLogoResponse(parcel)
        }

        override fun newArray(size: Int): Array<DynamicLogoResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a code and a name that Gson fills from the "code" and "name" JSON keys. It also flattens
 * them into an Android Parcel and rebuilds them from one.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ColorConfigResponse(

        @SerializedName("code")
        val code: String? = null,

        @SerializedName("name")
        val name: String? = null

) : Parcelable {
    /**
     * Reads code first and then name, the same order writeToParcel writes them. Swapping either
     * side would exchange the two values, while null strings still come back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorConfigResponse> {
        override fun createFromParcel(parcel: Parcel): ColorConfigResponse {
            return ColorConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<ColorConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}

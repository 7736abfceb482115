/*
 * Models one key/value pair from the store configuration as nullable strings, which Gson fills
 * from the "key" and "value" JSON fields, and copies the pair between Android components as a
 * Parcelable.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PropertyResponse(@SerializedName("key") val key: String?,
                            @SerializedName("value") val value: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PropertyResponse> {
        /**
         * Reads key before value to match the write order; changing the order on only one side
         * would swap the two.
         */
        override fun createFromParcel(parcel: Parcel): PropertyResponse {
            return PropertyResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PropertyResponse?> {
            return arrayOfNulls(size)
        }
    }
}

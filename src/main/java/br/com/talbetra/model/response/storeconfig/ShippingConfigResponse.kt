/*
 * Pairs a shipping key with a message, both nullable strings, and makes the pair Parcelable. With
 * no @SerializedName, Gson matches the JSON names to the property names key and message.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

data class ShippingConfigResponse(val key: String?,
                                  val message: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingConfigResponse> {
        /**
         * Reads in the same order that writeToParcel writes, key and then message.
         */
        override fun createFromParcel(parcel: Parcel): ShippingConfigResponse {
            return ShippingConfigResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShippingConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps the store pickup settings and writes nothing of its own. The non-null pickupStore is
 * written and read directly with no presence flag, so both sides delegate entirely to
 * PickupStoreResponse.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FreightResponse(
    @SerializedName("pickupStore")
    val pickupStore: PickupStoreResponse
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.pickupStore.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<FreightResponse> {
        override fun createFromParcel(parcel: Parcel): FreightResponse {
            return FreightResponse(
                pickupStore = PickupStoreResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FreightResponse?>(size)
    }
}

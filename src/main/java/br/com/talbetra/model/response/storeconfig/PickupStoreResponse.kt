/*
 * Bundles a nullable pickup-enabled flag with a required list of physical stores and parcels them
 * in that order, leaving each store's layout to StoreResponse.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PickupStoreResponse(
        @SerializedName("enabled") val enabled: Boolean?,
        @SerializedName("physicalStores") val physicalStores: List<StoreResponse>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Parcel has no nullable boolean, so the value is stored as int 1 or 0 after the
            // presence flag; reading maps any non-zero int back to true.
            parcel.writeInt(if (enabled) 1 else 0)
        }
        // physicalStores is non-null, so no presence flag is written: the size follows the enabled
        // data directly, and an empty list writes only 0.
        parcel.writeInt(physicalStores.size)
        for (store in physicalStores) {
            store.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickupStoreResponse> {
        override fun createFromParcel(parcel: Parcel): PickupStoreResponse {
            val enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val size = parcel.readInt()
            val physicalStores = ArrayList<StoreResponse>(size)
            for (i in 0 until size) {
                physicalStores.add(StoreResponse.CREATOR.createFromParcel(parcel))
            }
            return PickupStoreResponse(enabled, physicalStores)
        }

        override fun newArray(size: Int): Array<PickupStoreResponse?> {
            return arrayOfNulls(size)
        }
    }
}

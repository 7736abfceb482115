/*
 * Holds store settings that Gson fills from JSON through the SerializedName keys, and carries them
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so adding, removing or reordering a field on one side only
 * shifts every later read. The nested TimeToDeliveryResponse and AddressResponse are written
 * inline by their own writeToParcel and read back through their CREATOR. CREATOR hands Android the
 * Creator that rebuilds instances from a Parcel.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoreResponse(
    @SerializedName("document") val document: String?,
    @SerializedName("priceInCents") val priceInCents: Int?,
    @SerializedName("timeToDelivery") val timeToDelivery: TimeToDeliveryResponse?,
    @SerializedName("mapsLink") val mapsLink: String?,
    @SerializedName("daysToReturn") val daysToReturn: Int?,
    @SerializedName("address") val address: AddressResponse?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() != 0) TimeToDeliveryResponse.CREATOR.createFromParcel(source) else null,
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() != 0) AddressResponse.CREATOR.createFromParcel(source) else null
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(document)
            // With priceInCents = 1500 this writes 1 and then 1500, while null writes only 0, so
            // the constructor's flag check knows whether a second read follows.
            writeInt(if (priceInCents != null) 1 else 0)
            priceInCents?.let { writeInt(it) }
            writeInt(if (timeToDelivery != null) 1 else 0)
            // The nested object is written with no length prefix, so its own reader must consume
            // exactly what its writeToParcel puts here, or the reads of mapsLink and the later
            // fields go wrong.
            timeToDelivery?.writeToParcel(this, flags)
            writeString(mapsLink)
            writeInt(if (daysToReturn != null) 1 else 0)
            daysToReturn?.let { writeInt(it) }
            writeInt(if (address != null) 1 else 0)
            address?.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<StoreResponse> {
        override fun createFromParcel(source: Parcel): StoreResponse = StoreResponse(source)
        override fun newArray(size: Int): Array<StoreResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreResponse> = StoreResponse.Creator()
    }
}

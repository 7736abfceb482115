/*
 * Carries the nullable Int found under the JSON key android and parcels it: writeToParcel emits a
 * presence int followed by the value, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("android") val android: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then the value
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: 57 writes 1 then 57; null writes only 0, so the constructor reads one int or
        // two.
        if (android == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(android)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppVersionResponse> {
        override fun createFromParcel(parcel: Parcel): AppVersionResponse {
            return AppVersionResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppVersionResponse?> {
            return arrayOfNulls(size)
        }
    }
}

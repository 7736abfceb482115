/*
 * Wraps an optional product limit that Gson reads from "maxProducts". It parcels the limit as a
 * presence flag, followed by the value only when one exists.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TelvoVioResponse(
        @SerializedName("maxProducts")
        val maxProducts: Int?
) : Parcelable {

    /**
     * Reads the flag first, and only a non-zero flag triggers the second readInt for the value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().run { if (this == 0) null else parcel.readInt() }
    )

    /**
     * The inner if runs before the outer writeInt. A present value therefore writes 1 and then the
     * value, so maxProducts = 5 yields 1, 5, while null yields a single 0. The flag keeps a real
     * limit of 0 distinct from null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (maxProducts == null) 0 else {
            parcel.writeInt(1)
            maxProducts
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelvoVioResponse> {
        override fun createFromParcel(parcel: Parcel): TelvoVioResponse {
            return TelvoVioResponse(parcel)
        }

        override fun newArray(size: Int): Array<TelvoVioResponse?> {
            return arrayOfNulls(size)
        }
    }
}

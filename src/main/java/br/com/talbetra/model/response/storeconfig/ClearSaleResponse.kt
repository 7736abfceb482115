/*
 * Keeps the identifier that Gson reads from the JSON key app into orgID, and passes it through a
 * Parcel as a single string.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClearSaleResponse(
    @SerializedName("app") val orgID: String
) : Parcelable {

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ClearSaleResponse> {
        override fun createFromParcel(parcel: Parcel) = ClearSaleResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ClearSaleResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClearSaleResponse> = Creator()
    }

    /**
     * The string read back is asserted non-null to match the non-null orgID, so a null string in
     * the parcel throws here.
     */
    private constructor(parcel: Parcel) : this(
        orgID = parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orgID)
    }
}

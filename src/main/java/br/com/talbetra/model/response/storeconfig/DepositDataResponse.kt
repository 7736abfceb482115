/*
 * Holds deposit details that Gson parses from JSON, and lets them pass between Android components
 * as a Parcelable. writeToParcel writes the seven strings and then the amount. The Parcel
 * constructor reads them back in the same order, so the two must always change together.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepositDataResponse(
    @SerializedName("bank", alternate = ["code"])
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("concept")
    val concept: String?,
    @SerializedName("agreement")
    val agreement: String?,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("totalAmount")
    val totalAmount: Double?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(concept)
        parcel.writeString(agreement)
        parcel.writeString(reference)
        parcel.writeString(expirationDate)
        // A presence flag precedes the nullable amount
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, 12.5 is written as the int 1 followed by the double 12.5, while null is
            // written as just the int 0.
            parcel.writeDouble(totalAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositDataResponse> {
        override fun createFromParcel(parcel: Parcel): DepositDataResponse {
            return DepositDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<DepositDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}

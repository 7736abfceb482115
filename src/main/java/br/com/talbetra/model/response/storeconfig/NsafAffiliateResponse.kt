/*
 * Carries one affiliate entry (name, regex string and expiration days) from JSON into a
 * Parcelable; writeToParcel and createFromParcel must keep the same field order, because a parcel
 * holds values by position only.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NsafAffiliateResponse(
        @SerializedName("name") val name: String?,
        @SerializedName("regex") val regex: String?,
        @SerializedName("expirationDays") val expirationDays: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(regex)
        // A leading 0 marks a null value, 1 a present one
        if (expirationDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This branch only runs when expirationDays is non-null, so the value is smart-cast to
            // Int here.
            parcel.writeInt(expirationDays)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NsafAffiliateResponse> {
        override fun createFromParcel(parcel: Parcel): NsafAffiliateResponse {
            return NsafAffiliateResponse(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<NsafAffiliateResponse?> {
            return arrayOfNulls(size)
        }
    }
}

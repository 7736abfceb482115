/*
 * Wraps an optional list of affiliate entries and an optional default expiration in a Parcelable,
 * nesting each NsafAffiliateResponse's own parcel layout inside this one. Writing puts a flag for
 * the list, then its size and each entry, then a flag and value for the default, and reading must
 * walk that exact sequence.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

data class NsafResponse(
        val affiliates: List<NsafAffiliateResponse>?,
        val defaultExpirationDays: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if (affiliates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the entries so that createFromParcel knows how many nested
            // records to read; an empty list writes flag 1 and size 0.
            parcel.writeInt(affiliates.size)
            for (affiliate in affiliates) {
                affiliate.writeToParcel(parcel, flags)
            }
        }
        if (defaultExpirationDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultExpirationDays)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NsafResponse> {
        override fun createFromParcel(parcel: Parcel): NsafResponse {
            val affiliates: ArrayList<NsafAffiliateResponse>?
            if (parcel.readInt() == 0) {
                affiliates = null
            } else {
                val size = parcel.readInt()
                affiliates = ArrayList(size)
                for (i in 0 until size) {
                    // Each call consumes exactly what one affiliate wrote, leaving the parcel at
                    // the next entry or at the defaultExpirationDays flag.
                    affiliates.add(NsafAffiliateResponse.CREATOR.createFromParcel(parcel))
                }
            }
            val defaultExpirationDays = if (parcel.readInt() != 0) parcel.readInt() else null
            return NsafResponse(affiliates, defaultExpirationDays)
        }

        override fun newArray(size: Int): Array<NsafResponse?> {
            return arrayOfNulls(size)
        }
    }
}

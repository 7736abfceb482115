/*
 * Wraps the optional list of deposit bank entries from the checkout settings, parsed by Gson and
 * passed as a Parcelable. The list is written as a marker, a size and each entry in turn. The
 * private constructor reads that layout back with DepositDataResponse.CREATOR.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    @SerializedName("depositBanks") val depositBanks: List<DepositDataResponse>?
): Parcelable {

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CheckoutResponse> {
        override fun createFromParcel(parcel: Parcel) = CheckoutResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CheckoutResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutResponse> = Creator()
    }

    private constructor(parcel: Parcel) : this(
        depositBanks = if (parcel.readInt() == 0) null else mutableListOf<DepositDataResponse>().apply {
            // A size of 0 gives an empty range, so an empty list round-trips as empty, not null.
            for (i in 1..parcel.readInt()) add(DepositDataResponse.CREATOR.createFromParcel(parcel))
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a null list, otherwise 1 followed by the size and the items
        if (depositBanks == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(depositBanks.size)
            for (i in depositBanks) i.writeToParcel(out, flags)
        }
    }
}

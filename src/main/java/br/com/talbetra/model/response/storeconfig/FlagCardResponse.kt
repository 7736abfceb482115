/*
 * Describes a card brand and its installment options. It is parcelled as the name, then the option
 * count, then each option in list order.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlagCardResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("installmentOptions")
    val installmentOptions: List<InstallmentOptionResponse>
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(installmentOptions.size)

        // Options are written back to back with no separators, so the reader relies on the count
        // written above to know where the list ends.
        for (installment in installmentOptions) {
            installment.writeToParcel(out, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<FlagCardResponse> {
        override fun createFromParcel(parcel: Parcel): FlagCardResponse {
            val name = parcel.readString()!!
            val count = parcel.readInt()
            val installmentOptions = ArrayList<InstallmentOptionResponse>(count)

            var index = 0
            // Reads exactly count options; for example, a count of 2 makes two createFromParcel
            // calls and leaves the parcel positioned right after the second option.
            while (index != count) {
                installmentOptions.add(InstallmentOptionResponse.CREATOR.createFromParcel(parcel))
                index++
            }

            return FlagCardResponse(
                name = name,
                installmentOptions = installmentOptions
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FlagCardResponse?>(size)
    }
}

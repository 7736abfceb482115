/*
 * Carries one bank's name, code, card list and payment benefit, filled by Gson from JSON and
 * passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must walk the fields in the same order: name, code, the list marker with size and
 * items, then the benefit. Each nested item uses its own writeToParcel and CREATOR.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The name property accepts either the JSON key bank or the key name.
 */
data class BankResponse(
    @SerializedName(value = "bank", alternate = ["name"]) val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("items") val flagCards: List<FlagCardResponse>?,
    @SerializedName("paymentBenefit") val paymentBenefit: PaymentBenefitResponse
): Parcelable {

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<BankResponse> {
        override fun createFromParcel(parcel: Parcel) = BankResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BankResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankResponse> = Creator()
    }

    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        code = parcel.readString(),
        flagCards = if (parcel.readInt() == 0) null else mutableListOf<FlagCardResponse>().apply {
            // The range 1..n is empty when the size is 0, so an empty list comes back as an empty
            // list rather than null.
            for (i in 1..parcel.readInt()) add(FlagCardResponse.CREATOR.createFromParcel(parcel))
        },
        paymentBenefit = PaymentBenefitResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        // 0 marks a null list, otherwise 1 followed by the size and the items
        if (flagCards == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(flagCards.size)
            for (i in flagCards) i.writeToParcel(out, flags)
        }
        paymentBenefit.writeToParcel(out, flags)
    }
}

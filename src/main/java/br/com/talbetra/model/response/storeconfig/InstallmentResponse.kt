/*
 * Carries installment rules and an optional legal message, parcelled as flag/value pairs in
 * declaration order, with the message delegated to LegalMessageResponse.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InstallmentResponse(
    @SerializedName("numberOfInstallments")
    val numberOfInstallments: Int?,
    @SerializedName("minValueInCents")
    val minValueInCents: Int?,
    @SerializedName("legalMessage")
    val legalMessage: LegalMessageResponse?
): Parcelable {

    override fun describeContents() = 0

    /**
     * Each nullable field writes 0 when null, or 1 and then its value. So numberOfInstallments 12,
     * minValueInCents null and no message give the ints 1, 12, 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.numberOfInstallments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.numberOfInstallments)
        }

        if (this.minValueInCents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.minValueInCents)
        }

        if (this.legalMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            legalMessage.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallmentResponse> {
        override fun createFromParcel(parcel: Parcel): InstallmentResponse {
            // Each if expression reads the flag first and reads the payload only when the flag is
            // nonzero. This keeps the parcel position aligned with what writeToParcel produced.
            return InstallmentResponse(
                numberOfInstallments = if(parcel.readInt() == 0) null else parcel.readInt(),
                minValueInCents = if(parcel.readInt() == 0) null else parcel.readInt(),
                legalMessage = if(parcel.readInt() == 0) null else LegalMessageResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InstallmentResponse?>(size)
    }
}

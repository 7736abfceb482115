/*
 * Holds one installment choice and parcels each nullable field in declaration order as an int
 * flag, 0 for null or 1 for present, followed by the value. createFromParcel reads the fields back
 * in the same order.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InstallmentOptionResponse(
    @SerializedName("numberOfInstallments")
    val numberOfInstallments: Int?,
    @SerializedName("amountInCents")
    val amountInCents: Int?,
    @SerializedName("best")
    val best: Boolean?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.numberOfInstallments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.numberOfInstallments)
        }

        if (this.amountInCents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.amountInCents)
        }

        // best is stored as an int, 1 for true and 0 for false, and any nonzero value reads back
        // as true. For example, numberOfInstallments 3, amountInCents null and best true produce
        // the ints 1, 3, 0, 1, 1.
        if (this.best == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (best) 1 else 0))
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallmentOptionResponse> {
        override fun createFromParcel(parcel: Parcel): InstallmentOptionResponse {
            return InstallmentOptionResponse(
                numberOfInstallments = if(parcel.readInt() == 0) null else parcel.readInt(),
                amountInCents = if(parcel.readInt() == 0) null else parcel.readInt(),
                best = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InstallmentOptionResponse?>(size)
    }
}

/*
 * Parcels an installment plan field by field. The Creator reads the fields back in the order
 * writeToParcel wrote them, and CREATOR exposes that Creator to Android.
 */
package com.zenmero.ads.domain.model.external

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class LorneRelInstallments(
    val numberOfInstallments: Int,
    val amountInCents: BigDecimal,
    val fullAmountInCents: BigDecimal
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberOfInstallments)
        // BigDecimal values go through Java serialization, so the reader must cast
        // readSerializable back at this same position.
        parcel.writeSerializable(amountInCents)
        parcel.writeSerializable(fullAmountInCents)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LorneRelInstallments> {
        override fun createFromParcel(parcel: Parcel): LorneRelInstallments {
            // Arguments are read in write order: count, then amount, then full amount. Reordering
            // the writes without the reads misaligns the parcel.
            return LorneRelInstallments(
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<LorneRelInstallments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorneRelInstallments> = Creator()
    }
}

/*
 * Represents one line of an order: its seller, sku, quantity and sale price. The parent order's
 * parcel code reads and writes it inline, so its read and write sequences must stay in step.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class LorneRelProductOrderDetailRequest(
    @SerializedName("sellerId")
    val sellerId: String?,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("salePriceInCurrency")
    val salePriceInCurrency: BigDecimal
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellerId)
        parcel.writeString(sku)
        parcel.writeInt(quantity)
        // The price is stored as a serialized BigDecimal, which keeps its exact scale, and is cast
        // back on read.
        parcel.writeSerializable(salePriceInCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LorneRelProductOrderDetailRequest> {
        override fun createFromParcel(parcel: Parcel): LorneRelProductOrderDetailRequest {
            return LorneRelProductOrderDetailRequest(parcel)
        }

        override fun newArray(size: Int): Array<LorneRelProductOrderDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}

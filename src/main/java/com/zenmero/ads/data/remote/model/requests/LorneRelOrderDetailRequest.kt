/*
 * Describes an order for Gson serialization, with its sale date, total amount and product lines.
 * It flattens the whole tree into a Parcel in this order: the date, the amount as a serialized
 * BigDecimal, a product count, then each product written inline by that product's own
 * writeToParcel.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class LorneRelOrderDetailRequest(
    @SerializedName("saleDate")
    val saleDate: String,
    @SerializedName("orderAmountInCurrency")
    val orderAmountInCurrency: BigDecimal,
    @SerializedName("products")
    val products: List<LorneRelProductOrderDetailRequest>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt().let { count ->
            // Items are written inline by writeToParcel, so they are read back through the item creator
            ArrayList<LorneRelProductOrderDetailRequest>(count).apply {
                repeat(count) {
                    add(LorneRelProductOrderDetailRequest.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(saleDate)
        parcel.writeSerializable(orderAmountInCurrency)
        // The count comes before the items so the reader knows how many to pull; for two products
        // the parcel holds 2 followed by both items' fields.
        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LorneRelOrderDetailRequest> {
        override fun createFromParcel(parcel: Parcel): LorneRelOrderDetailRequest {
            return LorneRelOrderDetailRequest(parcel)
        }

        override fun newArray(size: Int): Array<LorneRelOrderDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}

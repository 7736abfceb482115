/*
 * Parcels an order detail as a sale date, an amount, and then a length-prefixed product list.
 * createFromParcel rebuilds that list entry by entry through the product type's own parcel
 * creator, so the write and read sequences must stay in matching order.
 */
package com.zenmero.ads.domain.model.external

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.math.BigDecimal
import java.util.ArrayList

data class LorneRelOrderDetail constructor(
    val saleDate: String,
    val orderAmountInCurrency: BigDecimal,
    val products: List<LorneRelProductOrderDetail>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(saleDate)
        parcel.writeSerializable(orderAmountInCurrency)
        // Products are written as a count followed by each entry
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LorneRelOrderDetail> {
        override fun createFromParcel(parcel: Parcel): LorneRelOrderDetail {
            // The sale date is assumed non-null; a parcel holding null here throws
            // NullPointerException.
            val saleDate = parcel.readString()!!
            val orderAmountInCurrency = parcel.readSerializable() as BigDecimal
            val size = parcel.readInt()
            // Capacity is preset from the written count; for an empty list the size is 0 and the
            // loop below does nothing.
            val products = ArrayList<LorneRelProductOrderDetail>(size)
            var index = 0
            // Reads exactly size entries; for example, 3 written products give indexes 0, 1 and 2,
            // then the loop stops.
            while (index != size) {
                // Each entry goes through the LorneRelProductOrderDetail creator, which must read
                // what its writeToParcel wrote.
                products.add(parcelableCreator<LorneRelProductOrderDetail>().createFromParcel(parcel))
                index++
            }
            return LorneRelOrderDetail(saleDate, orderAmountInCurrency, products)
        }

        override fun newArray(size: Int): Array<LorneRelOrderDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorneRelOrderDetail> = Creator()
    }
}

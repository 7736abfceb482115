/*
 * Holds one sponsored ad product (ids, product data, prices, review text and two mutable flags)
 * and moves it between Android components through a hand-written Parcel format. writeToParcel
 * writes each field in one fixed order, and Creator.createFromParcel reads them back in that same
 * order. The two must change together, because a field added or moved on one side shifts every
 * later read. CREATOR exposes the Creator under the name the Android framework looks up.
 */
package com.zenmero.ads.domain.model.external

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * visualized and printed are var and part of the data class equals and hashCode, so flipping
 * either after construction changes equality.
 */
public data class LorneRelDetail(
    val adId: Int,
    val campaignId: Int,
    val publisherId: String,
    val sellerId: String,
    val type: LorneRelProductType = LorneRelProductType.SPONSORED_PRODUCT,
    val sku: String,
    val productGroupCode: String? = null,
    val name: String,
    val url: String? = null,
    val imageUrl: String,
    val listPriceInCurrency: BigDecimal = BigDecimal.ZERO,
    val salePriceInCurrency: BigDecimal = BigDecimal.ZERO,
    val category: String,
    val subCategory: String,
    val brand: String,
    val gender: String? = null,
    val reviewRating: String,
    val reviewCount: String,
    val adRequestId: String,
    val adResponseId: String,
    var visualized: Boolean = false,
    var printed: Boolean = false,
    val discountPercent: Int,
    val discountPrice: Int
) : Parcelable {

    class Creator : Parcelable.Creator<LorneRelDetail> {
        override fun createFromParcel(parcel: Parcel): LorneRelDetail {
            // Non-null string fields are read with !!, so a null in those slots throws
            // NullPointerException; productGroupCode, url and gender are read as nullable.
            return LorneRelDetail(
                adId = parcel.readInt(),
                campaignId = parcel.readInt(),
                publisherId = parcel.readString()!!,
                sellerId = parcel.readString()!!,
                type = LorneRelProductType.valueOf(parcel.readString()!!),
                sku = parcel.readString()!!,
                productGroupCode = parcel.readString(),
                name = parcel.readString()!!,
                url = parcel.readString(),
                imageUrl = parcel.readString()!!,
                listPriceInCurrency = parcel.readSerializable() as BigDecimal,
                salePriceInCurrency = parcel.readSerializable() as BigDecimal,
                category = parcel.readString()!!,
                subCategory = parcel.readString()!!,
                brand = parcel.readString()!!,
                gender = parcel.readString(),
                reviewRating = parcel.readString()!!,
                reviewCount = parcel.readString()!!,
                adRequestId = parcel.readString()!!,
                adResponseId = parcel.readString()!!,
                visualized = parcel.readInt() != 0,
                printed = parcel.readInt() != 0,
                discountPercent = parcel.readInt(),
                discountPrice = parcel.readInt()
            )
        }

        /**
         * Returns size empty slots for the framework to fill with instances.
         */
        override fun newArray(size: Int): Array<LorneRelDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorneRelDetail> = Creator()
    }

    /**
     * Zero says the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(adId)
        writeInt(campaignId)
        writeString(publisherId)
        writeString(sellerId)
        // The type travels as its constant name, so renaming a LorneRelProductType constant makes
        // valueOf throw on a parcel written before the rename.
        writeString(type.name)
        writeString(sku)
        writeString(productGroupCode)
        writeString(name)
        writeString(url)
        writeString(imageUrl)
        // Serializing the BigDecimal keeps its scale, so 19.90 comes back as 19.90, not 19.9.
        writeSerializable(listPriceInCurrency)
        writeSerializable(salePriceInCurrency)
        writeString(category)
        writeString(subCategory)
        writeString(brand)
        writeString(gender)
        writeString(reviewRating)
        writeString(reviewCount)
        writeString(adRequestId)
        writeString(adResponseId)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (visualized) 1 else 0)
        writeInt(if (printed) 1 else 0)
        writeInt(discountPercent)
        writeInt(discountPrice)
    }
}

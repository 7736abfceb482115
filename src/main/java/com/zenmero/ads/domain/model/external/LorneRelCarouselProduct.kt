/*
 * Carries one carousel product's ad, pricing, review and display data, and makes it Parcelable by
 * hand. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in that same order, so the two must always change together. CREATOR sends unparcelling
 * to that constructor. The nullable installments field is sent behind an int flag, stamps behind a
 * count, and each boolean as 1 or 0.
 */
package com.zenmero.ads.domain.model.external

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.math.BigDecimal

/**
 * printed and visualized are var, so they can be changed on an instance, and their current values
 * travel through parcelling.
 */
data class LorneRelCarouselProduct(
    val adId: Int,
    val campaignId: Int,
    val publisherId: String,
    val sellerId: String,
    val type: String,
    val sku: String,
    val name: String,
    val url: String,
    val gender: String?,
    val imageUrl: String,
    val listPriceInCurrency: BigDecimal,
    val listPriceInCents: BigDecimal? = BigDecimal.ZERO,
    val salePriceInCurrency: BigDecimal,
    val salePriceInCents: BigDecimal? = BigDecimal.ZERO,
    val freeShipping: Boolean = false,
    val installments: LorneRelInstallments?,
    val brand: String,
    val category: String,
    val subCategory: String,
    val reviewRating: String,
    val reviewCount: String,
    val stamps: List<LorneRelStamp> = listOf(),
    var printed: Boolean = false,
    var visualized: Boolean = false,
    val discountPercent: Int,
    val discountPrice: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorneRelCarouselProduct> =
            object : Parcelable.Creator<LorneRelCarouselProduct> {
                override fun createFromParcel(source: Parcel) = LorneRelCarouselProduct(source)
                override fun newArray(size: Int) = arrayOfNulls<LorneRelCarouselProduct?>(size)
            }
    }

    // Booleans and the installments presence flag are stored as ints: 0 means false / absent
    constructor(source: Parcel) : this(source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal?,
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal?,
        source.readInt()
            .run { this != 0 },
        source.readInt()
            .run { if (this == 0) null else LorneRelInstallments.CREATOR.createFromParcel(source) },
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        mutableListOf<LorneRelStamp>().also { result ->
            val count = source.readInt()
            // Reads exactly the count written by writeToParcel, and each stamp consumes its own
            // fields in turn; a count of 0 yields an empty list.
            repeat(count) {
                result.add(parcelableCreator<LorneRelStamp>().createFromParcel(source))
            }
        },
        source.readInt()
            .run { this != 0 },
        source.readInt()
            .run { this != 0 },
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adId)
        dest.writeInt(campaignId)
        dest.writeString(publisherId)
        dest.writeString(sellerId)
        dest.writeString(type)
        dest.writeString(sku)
        dest.writeString(name)
        dest.writeString(url)
        // gender is the only string the constructor reads without !!, so a null written here comes
        // back as null.
        dest.writeString(gender)
        dest.writeString(imageUrl)
        dest.writeSerializable(listPriceInCurrency)
        // The cents values may be null; the matching casts to BigDecimal? keep that null on the
        // way back.
        dest.writeSerializable(listPriceInCents)
        dest.writeSerializable(salePriceInCurrency)
        dest.writeSerializable(salePriceInCents)
        dest.writeInt(
            freeShipping.let {
                if (it) 1 else 0
            }
        )
        // A flag of 0 means absent; after a 1, installments writes its own fields, which
        // LorneRelInstallments.CREATOR reads in the constructor.
        if (installments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            installments.writeToParcel(dest, flags)
        }
        dest.writeString(brand)
        dest.writeString(category)
        dest.writeString(subCategory)
        dest.writeString(reviewRating)
        dest.writeString(reviewCount)
        // The size goes first, so two stamps write 2 followed by each stamp's fields.
        dest.writeInt(stamps.size)
        stamps.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(
            printed.let {
                if (it) 1 else 0
            }
        )
        dest.writeInt(visualized.let {
            if (it) 1 else 0
        })
        // These two ints are written last and read last, so a new field must be added at the same
        // position on both sides.
        dest.writeInt(discountPercent)
        dest.writeInt(discountPrice)
    }

    override fun describeContents() = 0
}

/*
 * Carries a product's catalogue details for Gson serialization and for Parcelable transfer,
 * storing all seven fields as strings in one fixed order. It is a plain class rather than a data
 * class, so equality is by identity and there is no copy or generated toString.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LorneRelProductDetailRequest(
    @SerializedName("sku")
    val sku: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sellerId")
    val sellerId: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("subCategory")
    val subCategory: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("gender")
    val gender: String
) : Parcelable {
    /**
     * Each read must match the write sequence in writeToParcel field for field. Swapping two lines
     * would silently put, say, the brand into category, and a null string read here throws through
     * !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeString(sellerId)
        parcel.writeString(category)
        parcel.writeString(subCategory)
        parcel.writeString(brand)
        parcel.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LorneRelProductDetailRequest> {
        override fun createFromParcel(parcel: Parcel): LorneRelProductDetailRequest {
            return LorneRelProductDetailRequest(parcel)
        }

        override fun newArray(size: Int): Array<LorneRelProductDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the fields of one related product, with Gson keys for JSON and a Parcelable form for
 * passing it through an Android Parcel. writeToParcel writes the five strings in declaration
 * order, and the private Parcel constructor reads them back in that same order. CREATOR passes
 * createFromParcel on to that constructor.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LorneRelRelatedProductRequest (
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("category") val category: String,
    @SerializedName("subCategory") val subCategory: String,
    @SerializedName("brand") val brand: String,
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<LorneRelRelatedProductRequest> {
        override fun createFromParcel(parcel: Parcel): LorneRelRelatedProductRequest {
            return LorneRelRelatedProductRequest(parcel)
        }

        override fun newArray(size: Int): Array<LorneRelRelatedProductRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // category, subCategory and brand use !!, so a parcel holding null in those positions throws
    // NullPointerException. sku and name may come back null.
    private constructor(parcel: Parcel) : this(
        sku = parcel.readString(),
        name = parcel.readString(),
        category = parcel.readString()!!,
        subCategory = parcel.readString()!!,
        brand = parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sku)
        out.writeString(name)
        out.writeString(category)
        out.writeString(subCategory)
        out.writeString(brand)
    }
}

/*
 * Holds cart limits and defaults from the store configuration as six optional integers, read from
 * JSON by Gson and moved through a Parcel. Each value travels as a presence flag followed, when
 * set, by the value itself. The private constructor reads the fields back in exactly the order
 * writeToParcel writes them, so swapping two lines in one method without the other shifts every
 * later value.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartResponse(
    @SerializedName("maxItemDisplayMiniCart") val maxItemDisplayMiniCart: Int?,
    @SerializedName("installmentDefault") val installmentDefault: Int?,
    @SerializedName("maxQtyByItem") val maxQtyByItem: Int?,
    @SerializedName("maxQtyOfDistinctSku") val maxQtyOfDistinctSku: Int?,
    @SerializedName("maxQtyByCart") val maxQtyByCart: Int?,
    @SerializedName("daysToExpireCart") val daysToExpireCart: Int?
) : Parcelable {

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CartResponse> {
        override fun createFromParcel(parcel: Parcel) = CartResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CartResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartResponse> = Creator()
    }

    /**
     * The flag is read first, and only a nonzero flag consumes a second int:
     * maxItemDisplayMiniCart = 3 round-trips as 1, 3, while null takes up just the single 0.
     */
    private constructor(parcel: Parcel) : this(
        maxItemDisplayMiniCart = if (parcel.readInt() == 0) null else parcel.readInt(),
        installmentDefault = if (parcel.readInt() == 0) null else parcel.readInt(),
        maxQtyByItem = if (parcel.readInt() == 0) null else parcel.readInt(),
        maxQtyOfDistinctSku = if (parcel.readInt() == 0) null else parcel.readInt(),
        maxQtyByCart = if (parcel.readInt() == 0) null else parcel.readInt(),
        daysToExpireCart = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // each value is preceded by a presence flag: 0 for null, 1 for set
        if (maxItemDisplayMiniCart == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(maxItemDisplayMiniCart) }
        if (installmentDefault == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(installmentDefault) }
        if (maxQtyByItem == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(maxQtyByItem) }
        if (maxQtyOfDistinctSku == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(maxQtyOfDistinctSku) }
        if (maxQtyByCart == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(maxQtyByCart) }
        // daysToExpireCart is written last and must stay last, because the constructor reads it
        // after the other five.
        if (daysToExpireCart == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(daysToExpireCart) }
    }
}

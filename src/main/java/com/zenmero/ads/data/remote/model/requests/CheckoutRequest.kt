/*
 * Bundles an order id, publisher id, user request and order detail into a Gson request body that
 * can also pass through an Android Parcel. writeToParcel writes the two strings and then has each
 * nested object write itself. The Parcel constructor reads everything back in that same order, so
 * any change to one side must be made to the other.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class CheckoutRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("publisherId") val publisherId: String,
    @SerializedName("user") val userRequest: UserRequest,
    @SerializedName("detail") val detail: LorneRelOrderDetailRequest
) : Parcelable {
    /**
     * The !! makes reading throw a NullPointerException if either string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<UserRequest>().createFromParcel(parcel),
        LorneRelOrderDetailRequest.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(orderId)
        out.writeString(publisherId)
        userRequest.writeToParcel(out, flag)
        detail.writeToParcel(out, flag)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CheckoutRequest> {
        override fun createFromParcel(source: Parcel): CheckoutRequest = CheckoutRequest(source)
        override fun newArray(size: Int): Array<CheckoutRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutRequest> = Creator()
    }
}

/*
 * Holds one promotion's amounts, installment terms and descriptive strings, which Gson maps from
 * JSON, and passes them between Android components as a Parcelable. writeToParcel writes the five
 * nullable ints as flag-and-value pairs and then the six strings, and CREATOR.createFromParcel
 * reads them back in exactly that order. Adding, removing or reordering a property needs the same
 * change on both sides, or every later field is misread.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionResponse(
    @SerializedName("amount") val amount: Int?,
    @SerializedName("totalDiscountInCents") val totalDiscountInCents: Int?,
    @SerializedName("discountInCents") val discountInCents: Int?,
    @SerializedName("installmentLimit") val installmentLimit: Int?,
    @SerializedName("installmentValue") val installmentValue: Int?,
    @SerializedName("promotionId") val promotionId: String?,
    @SerializedName("promotionImage") val promotionImage: String?,
    @SerializedName("promotionName") val promotionName: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("paymentMethod") val paymentMethod: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amount)
        }
        if (totalDiscountInCents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalDiscountInCents)
        }
        if (discountInCents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountInCents)
        }
        if (installmentLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(installmentLimit)
        }
        if (installmentValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(installmentValue)
        }
        // Strings need no flag because writeString records a null itself and readString returns it
        // as null.
        out.writeString(promotionId)
        out.writeString(promotionImage)
        out.writeString(promotionName)
        out.writeString(type)
        out.writeString(unit)
        out.writeString(paymentMethod)
    }

    /**
     * Zero because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionResponse> {
        override fun createFromParcel(parcel: Parcel): PromotionResponse {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value. For amount = null and totalDiscountInCents = 250, the parcel starts 0, 1,
            // 250, and the reader gets null and then 250.
            return PromotionResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the Parcel machinery an array of the requested length to fill when it reads arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<PromotionResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an optional total discount in cents and an optional promotion list, parcelled with the
 * same flag-then-value scheme as the other store config responses. The discount is written before
 * the promotions, and createFromParcel reads them in that order. Promotion entries are written by
 * PromotionResponse itself and read back through its CREATOR.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentBenefitResponse(
        @SerializedName("totalDiscountInCents") val totalDiscountInCents: Int?,
        val promotions: List<PromotionResponse>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if (totalDiscountInCents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalDiscountInCents)
        }
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the entries so the reader can size the ArrayList and loop
            // exactly that many times: flag 1, size 2, then two promotion records.
            parcel.writeInt(promotions.size)
            for (promotion in promotions) {
                promotion.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBenefitResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentBenefitResponse {
            // A flag of 0 leaves the discount null without reading further; otherwise the next int
            // is the amount, so 1 then 1500 gives 1500 cents.
            val totalDiscountInCents = if (parcel.readInt() == 0) null else parcel.readInt()
            var promotions: ArrayList<PromotionResponse>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                promotions = ArrayList(size)
                for (i in 0 until size) {
                    promotions.add(PromotionResponse.CREATOR.createFromParcel(parcel))
                }
            }
            return PaymentBenefitResponse(totalDiscountInCents, promotions)
        }

        override fun newArray(size: Int): Array<PaymentBenefitResponse?> {
            return arrayOfNulls(size)
        }
    }
}

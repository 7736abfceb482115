/*
 * Carries the product-page setting minStockTrigger, which Gson maps from JSON, and passes it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * write and read the same sequence of ints.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPageResponse(
    @SerializedName("minStockTrigger") val minStockTrigger: Int?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable int is written as a presence flag followed by the value
        if (minStockTrigger == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minStockTrigger)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPageResponse> {
        override fun createFromParcel(parcel: Parcel): ProductPageResponse {
            // The flag is read before the value, so a parcel holding 0 gives null and a parcel
            // holding 1 then 5 gives 5.
            return ProductPageResponse(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps an optional checkout section from JSON and parcels it by writing a presence flag ahead of
 * the nested CheckoutResponse data.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WebStoreResponse(
    @SerializedName("checkout") val checkout: CheckoutResponse?
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks a null checkout and a 1 means nested data follows; createFromParcel reads this
        // int first, so the two sides must stay in step.
        if (checkout==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            checkout.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WebStoreResponse> {
        override fun createFromParcel(parcel: Parcel): WebStoreResponse = with (parcel){
            WebStoreResponse(
                checkout= if (readInt()==0) null else CheckoutResponse.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<WebStoreResponse>(size)
    }
}

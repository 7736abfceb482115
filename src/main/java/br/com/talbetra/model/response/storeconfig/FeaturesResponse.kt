/*
 * Holds store feature switches that Gson fills from the keys in the @SerializedName annotations,
 * and lets them travel in a Parcel. writeToParcel writes each of the four nullable fields in
 * declaration order as an int flag (0 for absent, 1 for present) followed by the value.
 * CREATOR.createFromParcel reads them back in exactly that order, so adding or reordering a field
 * means changing both sides together.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeaturesResponse(
    @SerializedName("REVIEWS")
    val reviews: FeatureStatusResponse?,
    @SerializedName("REVIEWS_CREATE")
    val createReviews: FeatureStatusResponse?,
    @SerializedName("WEBSTORE_ONE_CLICK_BUY_WITH_CVV")
    val cvvRequired: FeatureStatusResponse?,
    @SerializedName("android")
    val featureAndroid: FeatureAndroidResponse?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The three status fields are written as their name string and rebuilt through valueOf, so
        // a name written here must match a FeatureStatusResponse constant when it is read back.
        if (this.reviews == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.reviews.name)
        }

        if (this.createReviews == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.createReviews.name)
        }

        if (this.cvvRequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.cvvRequired.name)
        }

        if (featureAndroid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object goes inline right after its flag, and
            // FeatureAndroidResponse.CREATOR must consume exactly what this writes.
            this.featureAndroid.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeaturesResponse> {
        override fun createFromParcel(parcel: Parcel): FeaturesResponse {
            return FeaturesResponse(
                reviews = if(parcel.readInt() == 0) null else FeatureStatusResponse.valueOf(parcel.readString()!!),
                createReviews = if(parcel.readInt() == 0) null else FeatureStatusResponse.valueOf(parcel.readString()!!),
                cvvRequired = if(parcel.readInt() == 0) null else FeatureStatusResponse.valueOf(parcel.readString()!!),
                featureAndroid = if(parcel.readInt() == 0) null else FeatureAndroidResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FeaturesResponse?>(size)
    }
}

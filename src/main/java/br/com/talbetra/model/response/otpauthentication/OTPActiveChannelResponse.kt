/*
 * Carries one active OTP channel with its template, filled from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package br.com.talbetra.model.response.otpauthentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OTPActiveChannelResponse(
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("template") val template: String? = null
) : Parcelable {

    /**
     * Writes channel then template, and createFromParcel reads them back in that same order; both
     * wrapper classes embed these two strings inline in their own parcels.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(template)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTPActiveChannelResponse> {
        /**
         * Parcel string writes and reads allow null, so no presence flag is needed here, unlike in
         * the wrapper classes.
         */
        override fun createFromParcel(parcel: Parcel): OTPActiveChannelResponse {
            return OTPActiveChannelResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OTPActiveChannelResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Models the error body that signals OTP is required, carrying the active channels, an error code
 * and the digit count, and makes it Parcelable. Only the channel list is nullable, so it alone
 * gets a presence flag. Its entries are written back to back without per-item flags, unlike in
 * OTPConfigurationResponse, because the list type does not allow null items.
 */
package br.com.talbetra.model.response.otpauthentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class OTPRequiredErrorResponse (
    @SerializedName(value = "activeChannels") val otpActiveChannels: List<OTPActiveChannelResponse>?,
    @SerializedName(value = "errorCode") val errorCode: String,
    @SerializedName(value = "numberOfDigits") val numberOfDigits: Int
) : Parcelable {

    // The list is preceded by a 0/1 presence flag and its size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val otpActiveChannels = otpActiveChannels
        if (otpActiveChannels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otpActiveChannels.size)
            // Each channel writes its two strings directly, and the reader loops size times
            // through OTPActiveChannelResponse.CREATOR to consume them.
            for (channel in otpActiveChannels) {
                channel.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errorCode)
        parcel.writeInt(numberOfDigits)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTPRequiredErrorResponse> {
        override fun createFromParcel(parcel: Parcel): OTPRequiredErrorResponse {
            val otpActiveChannels: ArrayList<OTPActiveChannelResponse>?
            if (parcel.readInt() == 0) {
                otpActiveChannels = null
            } else {
                val size = parcel.readInt()
                otpActiveChannels = ArrayList(size)
                for (index in 0 until size) {
                    otpActiveChannels.add(OTPActiveChannelResponse.CREATOR.createFromParcel(parcel))
                }
            }
            // The !! throws a NullPointerException if a null string is read here, since errorCode
            // is declared non-null.
            val errorCode = parcel.readString()!!
            val numberOfDigits = parcel.readInt()
            return OTPRequiredErrorResponse(otpActiveChannels, errorCode, numberOfDigits)
        }

        override fun newArray(size: Int): Array<OTPRequiredErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

}

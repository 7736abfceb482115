/*
 * Holds the OTP configuration reply, which is the active channels and the digit count, and
 * flattens it to a Parcel with explicit 0/1 presence flags. These flags let both nullable fields
 * and null list entries survive the round trip. writeToParcel and createFromParcel must stay in
 * lockstep: each writeInt on one side has a matching readInt on the other, in the same order, or
 * every later value is read from the wrong position.
 */
package br.com.talbetra.model.response.otpauthentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class OTPConfigurationResponse(
    @SerializedName("activeChannels") val activeChannels: List<OTPActiveChannelResponse?>? = null,
    @SerializedName("numberOfDigits") val numberOfDigits: Int? = null
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the property to non-null inside the else
        // branch.
        val activeChannels = activeChannels
        if (activeChannels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the entries so the reader can preallocate and loop; for
            // example [a, null] writes 1, 2, 1, a's two strings, 0.
            parcel.writeInt(activeChannels.size)
            for (channel in activeChannels) {
                if (channel == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    channel.writeToParcel(parcel, flags)
                }
            }
        }
        val numberOfDigits = numberOfDigits
        if (numberOfDigits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfDigits)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTPConfigurationResponse> {
        override fun createFromParcel(parcel: Parcel): OTPConfigurationResponse {
            val activeChannels: ArrayList<OTPActiveChannelResponse?>?
            if (parcel.readInt() == 0) {
                activeChannels = null
            } else {
                val size = parcel.readInt()
                activeChannels = ArrayList(size)
                for (index in 0 until size) {
                    activeChannels.add(
                        if (parcel.readInt() == 0) null
                        else OTPActiveChannelResponse.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            // Reads the flag first; only when it is non-zero is the next int taken as the digit
            // count, otherwise the field stays null.
            val numberOfDigits = if (parcel.readInt() != 0) parcel.readInt() else null
            return OTPConfigurationResponse(activeChannels, numberOfDigits)
        }

        override fun newArray(size: Int): Array<OTPConfigurationResponse?> {
            return arrayOfNulls(size)
        }
    }

}

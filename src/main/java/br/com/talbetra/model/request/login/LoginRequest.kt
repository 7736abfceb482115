/*
 * Carries login credentials, which Gson serializes with user under the key identifier and with an
 * optional password and OTP code; Parcelable writes and reads the three strings in the same order.
 */
package br.com.talbetra.model.request.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("identifier") var user: String,
    @SerializedName("password") var password: String? = null,
    @SerializedName("otpCode") var otpCode: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(user)
        out.writeString(password)
        out.writeString(otpCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginRequest> {

        override fun createFromParcel(parcel: Parcel): LoginRequest {
            // Reads in the same order as writeToParcel; the !! throws if the first string is null.
            return LoginRequest(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}

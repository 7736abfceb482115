/*
 * Carries the result of a forgot-password request. Gson fills the reset tokens and OTP
 * configuration from JSON, and the class passes both through a Parcel. Each nested object is
 * written by its own writeToParcel after a flag. The Parcel constructor reads that same flag
 * before handing the Parcel to that type's CREATOR.
 */
package br.com.talbetra.model.response.forgotpassword

import android.os.Parcel
import android.os.Parcelable
import br.com.talbetra.model.response.otpauthentication.OTPConfigurationResponse
import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("passwordResetTokens") val passwordResetTokens: PasswordResetTokensResponse?,
    @SerializedName("otpConfiguration") val otpConfiguration: OTPConfigurationResponse?
) : Parcelable {
    // Each nested object is preceded by a presence flag (0 = null, 1 = object follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PasswordResetTokensResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) OTPConfigurationResponse.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Tokens must be written before the OTP configuration because the constructor reads them
        // in that order. Swapping them would make each CREATOR read the other type's bytes.
        if (passwordResetTokens == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passwordResetTokens.writeToParcel(parcel, flags)
        }
        if (otpConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otpConfiguration.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ForgotPasswordResponse> {
        override fun createFromParcel(parcel: Parcel) = ForgotPasswordResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ForgotPasswordResponse>(size)
    }
}

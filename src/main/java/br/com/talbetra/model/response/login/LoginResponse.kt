/*
 * Carries the login reply (user tokens, OTP configuration and an error code) as parsed by Gson,
 * and lets it travel inside a Parcel. writeToParcel puts a 0 or 1 presence flag before each nested
 * object and then writes the error code. Creator reads the same fields back in the same order, so
 * the two sides must change together.
 */
package br.com.talbetra.model.response.login

import android.os.Parcel
import android.os.Parcelable
import br.com.talbetra.model.response.otpauthentication.OTPConfigurationResponse
import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @SerializedName("userTokens") val userTokens: UserTokensResponse? = null,
        @SerializedName("otpConfiguration") val otpConfiguration: OTPConfigurationResponse? = null,
        @SerializedName("errorCode") val errorCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means absent, and the reader then skips the nested creator, so no bytes are
        // consumed for that object.
        if (null == userTokens) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            userTokens.writeToParcel(parcel, flags)
        }
        if (null == otpConfiguration) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            otpConfiguration.writeToParcel(parcel, flags)
        }
        parcel.writeString(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoginResponse> {
        /**
         * Arguments are evaluated left to right, matching the write order of tokens, OTP
         * configuration and error code.
         */
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(
                    if (parcel.readInt() == 0) null else UserTokensResponse.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else OTPConfigurationResponse.CREATOR.createFromParcel(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = Creator()
    }

}

/*
 * Holds the token part of a login reply as parsed by Gson: user id, scope, tokens, expiry as text
 * and an optional list of errors. It is Parcelable so LoginResponse can nest it. Nine strings are
 * written in a fixed order, followed by the error list. Creator reads them back in that same
 * order, so a new field must go at the same position on both sides.
 */
package br.com.talbetra.model.response.login

import android.os.Parcel
import android.os.Parcelable
import br.com.talbetra.model.response.error.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class UserTokensResponse(
    @SerializedName("uuid") val userId: String? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("jti") val jti: String? = null,
    @SerializedName("username") val userName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: String? = null,
    @SerializedName("ERRORS") var errors: MutableList<ErrorResponse>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(scope)
        parcel.writeString(jti)
        parcel.writeString(userName)
        parcel.writeString(email)
        parcel.writeString(accessToken)
        parcel.writeString(tokenType)
        parcel.writeString(refreshToken)
        parcel.writeString(expiresIn)
        // Presence flag, then the size and the items
        val errors = this.errors
        if (errors == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                // Each item writes itself, so its format must match what ErrorResponse's CREATOR
                // reads back on the other side.
                error.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserTokensResponse> {
        override fun createFromParcel(parcel: Parcel): UserTokensResponse {
            val userId = parcel.readString()
            val scope = parcel.readString()
            val jti = parcel.readString()
            val userName = parcel.readString()
            val email = parcel.readString()
            val accessToken = parcel.readString()
            val tokenType = parcel.readString()
            val refreshToken = parcel.readString()
            val expiresIn = parcel.readString()
            val errors: ArrayList<ErrorResponse>?
            if (parcel.readInt() == 0) {
                errors = null
            } else {
                val size = parcel.readInt()
                // A written size of 0 gives an empty list that is not null, unlike the absent
                // case.
                errors = ArrayList(size)
                for (i in 0 until size) {
                    errors.add(parcelableCreator<ErrorResponse>().createFromParcel(parcel))
                }
            }
            // The positional arguments follow the constructor's order, which also matches the read
            // order.
            return UserTokensResponse(
                userId,
                scope,
                jti,
                userName,
                email,
                accessToken,
                tokenType,
                refreshToken,
                expiresIn,
                errors
            )
        }

        override fun newArray(size: Int): Array<UserTokensResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTokensResponse> = Creator()
    }

}

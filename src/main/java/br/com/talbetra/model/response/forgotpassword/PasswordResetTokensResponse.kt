/*
 * Holds the masked email and reset token of a forgot-password response and moves both through a
 * Parcel.
 */
package br.com.talbetra.model.response.forgotpassword

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PasswordResetTokensResponse(
    @SerializedName("maskedEmail") val maskedEmail: String? = null,
    @SerializedName("token") val token: String? = null
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them. A null written by writeString
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maskedEmail)
        parcel.writeString(token)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PasswordResetTokensResponse> {
        override fun createFromParcel(parcel: Parcel) = PasswordResetTokensResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PasswordResetTokensResponse>(size)
    }

}

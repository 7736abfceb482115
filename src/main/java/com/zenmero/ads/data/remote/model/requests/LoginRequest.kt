/*
 * Holds the login payload that Gson serializes under the listed JSON keys, and passes it between
 * Android components by writing its four strings to a Parcel in one fixed order.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("anonymousId")
    val anonymousId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("publisherId")
    val publisherId: String,
    @SerializedName("channel")
    val channel: String = CHANNEL_VALUE
) : Parcelable {

    /**
     * Reads the strings in the same order writeToParcel writes them; a null read here throws
     * because of !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(anonymousId)
        parcel.writeString(userId)
        parcel.writeString(publisherId)
        parcel.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        private const val CHANNEL_VALUE = "APP_ANDROID"

        override fun createFromParcel(parcel: Parcel): LoginRequest {
            return LoginRequest(parcel)
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}

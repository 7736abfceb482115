/*
 * Holds a message in two string parts, parsed from JSON by Gson, and lets Android pass it between
 * components as a Parcelable by writing both parts and reading them back in the same order.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LegalMessageResponse(
        @SerializedName("part1") val part1: String,
        @SerializedName("part2") val part2: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(part1)
        parcel.writeString(part2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegalMessageResponse> {
        override fun createFromParcel(parcel: Parcel): LegalMessageResponse {
            // Reads the strings in the order writeToParcel wrote them, part1 then part2; both
            // fields are non-null, so each read is asserted non-null.
            return LegalMessageResponse(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LegalMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}

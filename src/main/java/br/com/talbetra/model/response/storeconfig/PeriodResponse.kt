/*
 * Describes a named period with an id and with initial and final times kept as raw strings, and
 * moves it through a Parcel as four nullable strings.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PeriodResponse(
        @SerializedName("id") val id: String?,
        @SerializedName("initialTime") val initialTime: String?,
        @SerializedName("finalTime") val finalTime: String?,
        @SerializedName("name") val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is id, initialTime, finalTime, name; createFromParcel passes its four
        // reads to the constructor by position, so reordering either side swaps fields.
        parcel.writeString(id)
        parcel.writeString(initialTime)
        parcel.writeString(finalTime)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PeriodResponse> {
        override fun createFromParcel(parcel: Parcel): PeriodResponse {
            return PeriodResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PeriodResponse?> {
            return arrayOfNulls(size)
        }
    }
}

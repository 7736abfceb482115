/*
 * Describes one feature toggle parsed by Gson: an enabled flag plus lists of version and SDK
 * numbers. writeToParcel stores each nullable field as a presence int followed by its value, and
 * stores each list as its size followed by its elements. The Parcel constructor reads the same
 * ints in the same order.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeatureToggleResponse(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("disabledVersions")
    val disabledVersions: List<Int>?,
    @SerializedName("disabledSdks")
    val disabledSdks: List<Int>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag; lists also carry their size
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True is written as 1 and false as 0, and the reader treats any nonzero value as
            // true.
            parcel.writeInt(if (enabled) 1 else 0)
        }
        if (disabledVersions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(disabledVersions.size)
            // For example, [30, 31] becomes the ints 1, 2, 30, 31.
            for (version in disabledVersions) {
                parcel.writeInt(version)
            }
        }
        if (disabledSdks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(disabledSdks.size)
            for (sdk in disabledSdks) {
                parcel.writeInt(sdk)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureToggleResponse> {
        override fun createFromParcel(parcel: Parcel): FeatureToggleResponse {
            return FeatureToggleResponse(parcel)
        }

        override fun newArray(size: Int): Array<FeatureToggleResponse?> {
            return arrayOfNulls(size)
        }
    }
}

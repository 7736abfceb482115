/*
 * Groups Android feature settings parsed from JSON: an appsflyer flag and two nested
 * FeatureToggleResponse toggles. writeToParcel and the Parcel constructor mirror each other field
 * by field, and each field starts with an int presence flag. The nested toggles use
 * FeatureToggleResponse's own writeToParcel and CREATOR, so the byte layouts of both classes must
 * stay in step.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeatureAndroidResponse(
    @SerializedName("appsflyer")
    val appsflyer: Boolean?,
    @SerializedName("beautyHome")
    val beautyHome: FeatureToggleResponse?,
    @SerializedName("promotionsMenu")
    val promotionsMenu: FeatureToggleResponse?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else FeatureToggleResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FeatureToggleResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (appsflyer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (appsflyer) 1 else 0)
        }
        if (beautyHome == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested toggle inline, and createFromParcel reads it right after this
            // presence int.
            beautyHome.writeToParcel(parcel, flags)
        }
        if (promotionsMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotionsMenu.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureAndroidResponse> {
        override fun createFromParcel(parcel: Parcel): FeatureAndroidResponse {
            return FeatureAndroidResponse(parcel)
        }

        override fun newArray(size: Int): Array<FeatureAndroidResponse?> {
            return arrayOfNulls(size)
        }
    }
}

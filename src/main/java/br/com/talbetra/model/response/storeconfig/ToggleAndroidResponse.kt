package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

/**
 * The "android" toggle object of the store configuration: each key names a feature and holds its
 * FeatureToggleResponse. Kept as a map, so saving the response as JSON writes back every key the
 * server sent, and the saved StoreConfig reads them into ToggleAndroid.
 * Parcel layout: the entry count, then per entry the key, a presence flag and the toggle's fields.
 */
class ToggleAndroidResponse() : HashMap<String, FeatureToggleResponse?>(), Parcelable {

    constructor(parcel: Parcel) : this() {
        repeat(parcel.readInt()) {
            val key = parcel.readString().orEmpty()
            put(key, if (parcel.readInt() == 0) null else FeatureToggleResponse.CREATOR.createFromParcel(parcel))
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        for ((key, toggle) in this) {
            parcel.writeString(key)
            if (toggle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                toggle.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToggleAndroidResponse> {
        override fun createFromParcel(parcel: Parcel): ToggleAndroidResponse {
            return ToggleAndroidResponse(parcel)
        }

        override fun newArray(size: Int): Array<ToggleAndroidResponse?> {
            return arrayOfNulls(size)
        }
    }
}

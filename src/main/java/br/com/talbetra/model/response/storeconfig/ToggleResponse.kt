/*
 * Wraps a single non-null ToggleAndroidResponse, which Gson fills from the JSON "android" key, and
 * parcels it by handing the Parcel straight to that type. Because the field is declared non-null,
 * no presence flag is written, and reading assumes the nested data is always there.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ToggleResponse(
    @SerializedName("android") val toggleAndroid: ToggleAndroidResponse
) : Parcelable {
    /**
     * Reads from the Parcel's current position, so the nested type's reader must match exactly
     * what its writeToParcel wrote.
     */
    constructor(source: Parcel) : this(
        source.let { ToggleAndroidResponse.CREATOR.createFromParcel(it) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            toggleAndroid.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<ToggleResponse> {
        override fun createFromParcel(source: Parcel): ToggleResponse = ToggleResponse(source)
        override fun newArray(size: Int): Array<ToggleResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleResponse> = ToggleResponse.Creator()
    }
}

/*
 * Wraps an optional ConfigurationResponse so the whole store configuration can be parsed by Gson
 * and passed as one Parcelable. The null default lets StoreConfigResponse() be built with no
 * configuration.
 */
package br.com.talbetra.model.response.storeconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreConfigResponse(@SerializedName("configuration") val configuration: ConfigurationResponse? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nested configuration
        if (configuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested fields go straight into this parcel with no class name, so reading them
            // back depends on calling that class's CREATOR directly.
            configuration.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreConfigResponse> {
        override fun createFromParcel(parcel: Parcel): StoreConfigResponse {
            // A 0 flag gives null and reads nothing further, while a 1 passes the same parcel to
            // ConfigurationResponse.CREATOR.
            return StoreConfigResponse(
                if (parcel.readInt() == 0) null else ConfigurationResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StoreConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}

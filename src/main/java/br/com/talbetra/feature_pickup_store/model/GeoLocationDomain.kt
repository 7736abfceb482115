/*
 * Holds a latitude and longitude pair and parcels it by hand as two doubles, so StoreDomain can
 * embed it inside its own parcel.
 */
package br.com.talbetra.feature_pickup_store.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GeoLocationDomain(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeoLocationDomain> {
        override fun createFromParcel(parcel: Parcel): GeoLocationDomain {
            // Reads latitude and then longitude, matching the write order in writeToParcel; a
            // change to either side would swap the coordinates without any error.
            return GeoLocationDomain(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<GeoLocationDomain?> {
            return arrayOfNulls(size)
        }
    }
}

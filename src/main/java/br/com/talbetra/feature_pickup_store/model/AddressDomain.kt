/*
 * Immutable store address whose six string fields default to empty and are passed between Android
 * components as a Parcelable, written and read one field at a time in a fixed order.
 */
package br.com.talbetra.feature_pickup_store.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddressDomain(
    val city: String = "",
    val district: String = "",
    val number: String = "",
    val state: String = "",
    val street: String = "",
    val zipCode: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order city, district, number, state, street, zipCode must match the read order in
     * createFromParcel, or every field shifts into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeString(district)
        out.writeString(number)
        out.writeString(state)
        out.writeString(street)
        out.writeString(zipCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressDomain> {
            // Each readString is forced non-null, so a null string at any position makes reading
            // throw.
            override fun createFromParcel(parcel: Parcel): AddressDomain =
                AddressDomain(
                    city = parcel.readString()!!,
                    district = parcel.readString()!!,
                    number = parcel.readString()!!,
                    state = parcel.readString()!!,
                    street = parcel.readString()!!,
                    zipCode = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<AddressDomain?> = arrayOfNulls(size)
        }
    }
}

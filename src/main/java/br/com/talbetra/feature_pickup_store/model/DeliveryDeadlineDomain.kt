/*
 * Delivery deadline for a store, holding hour and day ranges, date bounds, a strategy and a label.
 * Fields default to zero or empty, and the class is passed between Android components as a
 * Parcelable.
 */
package br.com.talbetra.feature_pickup_store.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryDeadlineDomain(
    val deliveryMinHH: Int = 0,
    val deliveryMaxHH: Int = 0,
    val deliveryMinDays: Int = 0,
    val deliveryMaxDays: Int = 0,
    val deliveryDateMax: String = "",
    val deliveryDateMin: String = "",
    val deliveryStrategy: String = "",
    val descriptionLabel: String = ""
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes four ints and then four strings. createFromParcel must read them back in exactly this
     * order and with the same types, because a Parcel stores no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(deliveryMinHH)
        out.writeInt(deliveryMaxHH)
        out.writeInt(deliveryMinDays)
        out.writeInt(deliveryMaxDays)
        out.writeString(deliveryDateMax)
        out.writeString(deliveryDateMin)
        out.writeString(deliveryStrategy)
        out.writeString(descriptionLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryDeadlineDomain> {
            // Strings are forced non-null, so a null written in any of the four string positions
            // makes reading throw.
            override fun createFromParcel(parcel: Parcel): DeliveryDeadlineDomain =
                DeliveryDeadlineDomain(
                    deliveryMinHH = parcel.readInt(),
                    deliveryMaxHH = parcel.readInt(),
                    deliveryMinDays = parcel.readInt(),
                    deliveryMaxDays = parcel.readInt(),
                    deliveryDateMax = parcel.readString()!!,
                    deliveryDateMin = parcel.readString()!!,
                    deliveryStrategy = parcel.readString()!!,
                    descriptionLabel = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<DeliveryDeadlineDomain?> = arrayOfNulls(size)
        }
    }
}

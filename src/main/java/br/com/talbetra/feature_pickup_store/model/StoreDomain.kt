/*
 * Describes a pickup store with its address, delivery deadline, coordinates, opening hours keyed
 * by day name, and distance. It parcels itself by hand, delegating to each nested type's own
 * parcel code. The map is written as a count followed by key and value pairs, so createFromParcel
 * must read every field in exactly the same order. transformDateDeliveryLabel returns a copy whose
 * delivery deadline carries a label built from its strategy, dates and day counts.
 */
package br.com.talbetra.feature_pickup_store.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase

@Keep
data class StoreDomain(
    val id: Int = -1,
    val address: AddressDomain = AddressDomain(),
    val deliveryDeadline: DeliveryDeadlineDomain = DeliveryDeadlineDomain(),
    val geoLocation: GeoLocationDomain = GeoLocationDomain(),
    val openingHours: HashMap<String, WorkTimeDomain> = HashMap(),
    val distanceInKm: Float = 0f
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        address.writeToParcel(out, flags)
        deliveryDeadline.writeToParcel(out, flags)
        geoLocation.writeToParcel(out, flags)
        // The entry count is written first so the reader knows how many pairs follow; an empty map
        // writes only 0.
        out.writeInt(openingHours.size)
        openingHours.entries.forEach {
            out.writeString(it.key)
            it.value.writeToParcel(out, flags)
        }
        out.writeFloat(distanceInKm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDomain> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): StoreDomain {
            val id = parcel.readInt()
            val address = AddressDomain.CREATOR.createFromParcel(parcel)
            val deliveryDeadline = DeliveryDeadlineDomain.CREATOR.createFromParcel(parcel)
            val geoLocation = GeoLocationDomain.CREATOR.createFromParcel(parcel)
            // This count sets the loop length, so it must sit at the same position where
            // writeToParcel wrote it, right after the geolocation.
            val size = parcel.readInt()
            // Keys are stored as read from the parcel, without a null check
            val map = HashMap<String?, WorkTimeDomain>(size)
            for (i in 0 until size) {
                map[parcel.readString()] = WorkTimeDomain.CREATOR.createFromParcel(parcel)
            }
            val distanceInKm = parcel.readFloat()
            return StoreDomain(
                id,
                address,
                deliveryDeadline,
                geoLocation,
                map as HashMap<String, WorkTimeDomain>,
                distanceInKm
            )
        }

        override fun newArray(size: Int): Array<StoreDomain?> {
            return arrayOfNulls(size)
        }
    }
}

internal fun StoreDomain.transformDateDeliveryLabel(transformLabelsUseCase: ShippingTransformLabelsUseCase): StoreDomain {

    val deliveryLabel = transformLabelsUseCase.execute(
        deliveryDeadline.deliveryStrategy,
        deliveryDeadline.deliveryDateMin,
        deliveryDeadline.deliveryDateMax,
        deliveryDeadline.deliveryMinDays,
        deliveryDeadline.deliveryMaxDays,
        ""
    )

    // Only descriptionLabel changes. A new StoreDomain is returned, and the original store and its
    // deliveryDeadline are left unchanged.
    return this.copy(deliveryDeadline = deliveryDeadline.copy(descriptionLabel = deliveryLabel))
}

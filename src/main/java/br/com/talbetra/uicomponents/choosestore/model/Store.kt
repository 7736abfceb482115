/*
 * Immutable store record; every field has a default, so Store() builds with id -1, empty opening
 * hours and zero distance.
 */
package br.com.talbetra.uicomponents.choosestore.model

import androidx.annotation.Keep

@Keep
data class Store(
    val id: Int = -1,
    val address: Address = Address(),
    val deliveryDeadline: DeliveryDeadline = DeliveryDeadline(),
    val geoLocation: GeoLocation = GeoLocation(),
    val openingHours: HashMap<String, WorkTime> = HashMap(),
    val distanceInKm: Float = 0f
)

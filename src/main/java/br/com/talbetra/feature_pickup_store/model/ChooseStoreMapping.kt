/*
 * Converts stores between the UI component model and this feature's domain model in both
 * directions. Each public function maps the top-level store and hands address, delivery deadline,
 * geolocation and opening hours to private converters, which come in mirrored pairs. The field
 * lists on both sides must stay aligned, so that a round trip returns the same values.
 */
package br.com.talbetra.feature_pickup_store.model

import br.com.talbetra.uicomponents.choosestore.model.Address
import br.com.talbetra.uicomponents.choosestore.model.DeliveryDeadline
import br.com.talbetra.uicomponents.choosestore.model.GeoLocation
import br.com.talbetra.uicomponents.choosestore.model.Store
import br.com.talbetra.uicomponents.choosestore.model.WorkTime

/**
 * Builds a StoreDomain from a UI Store, copying id and distance as they are and converting each
 * nested object.
 */
fun Store.toDomain() = StoreDomain(
    id = id,
    address = address.toDomain(),
    deliveryDeadline = deliveryDeadline.toDomain(),
    geoLocation = geoLocation.toDomain(),
    openingHours = openingHours.toDomain(),
    distanceInKm = distanceInKm
)

fun StoreDomain.toViewModel() = Store(
    id = id,
    address = address.toViewModel(),
    deliveryDeadline = deliveryDeadline.toViewModel(),
    geoLocation = geoLocation.toViewModel(),
    openingHours = openingHours.toViewModel(),
    distanceInKm = distanceInKm
)

private fun Address.toDomain() = AddressDomain(
    city = city,
    district = district,
    number = number,
    state = state,
    street = street,
    zipCode = zipCode
)

private fun AddressDomain.toViewModel() = Address(
    city = city,
    district = district,
    number = number,
    state = state,
    street = street,
    zipCode = zipCode
)

/**
 * Copies all eight deadline fields, including descriptionLabel, which the pickup info builder in
 * this package does not carry forward.
 */
private fun DeliveryDeadline.toDomain() = DeliveryDeadlineDomain(
    deliveryMinHH = deliveryMinHH,
    deliveryMaxHH = deliveryMaxHH,
    deliveryMinDays = deliveryMinDays,
    deliveryMaxDays = deliveryMaxDays,
    deliveryDateMax = deliveryDateMax,
    deliveryDateMin = deliveryDateMin,
    deliveryStrategy = deliveryStrategy,
    descriptionLabel = descriptionLabel
)

private fun DeliveryDeadlineDomain.toViewModel() = DeliveryDeadline(
    deliveryMinHH = deliveryMinHH,
    deliveryMaxHH = deliveryMaxHH,
    deliveryMinDays = deliveryMinDays,
    deliveryMaxDays = deliveryMaxDays,
    deliveryDateMax = deliveryDateMax,
    deliveryDateMin = deliveryDateMin,
    deliveryStrategy = deliveryStrategy,
    descriptionLabel = descriptionLabel
)

private fun GeoLocation.toDomain() = GeoLocationDomain(
    latitude = latitude,
    longitude = longitude
)

private fun GeoLocationDomain.toViewModel() = GeoLocation(
    latitude = latitude,
    longitude = longitude
)

private fun WorkTime.toDomain() = WorkTimeDomain(
    opening = opening,
    closing = closing
)

private fun WorkTimeDomain.toViewModel() = WorkTime(
    opening = opening,
    closing = closing
)

/**
 * Builds a new map under the same day keys, converting each WorkTime value and leaving the source
 * map unchanged; an empty map yields an empty map.
 */
private fun HashMap<String, WorkTime>.toDomain(): HashMap<String, WorkTimeDomain> {
    val hashMap = HashMap<String, WorkTimeDomain>()
    this.forEach {
        hashMap[it.key] = it.value.toDomain()
    }

    return hashMap
}

/**
 * Mirror of the map conversion above, producing a new map of WorkTime values.
 */
private fun HashMap<String, WorkTimeDomain>.toViewModel(): HashMap<String, WorkTime> {
    val hashMap = HashMap<String, WorkTime>()
    this.forEach {
        hashMap[it.key] = it.value.toViewModel()
    }

    return hashMap
}

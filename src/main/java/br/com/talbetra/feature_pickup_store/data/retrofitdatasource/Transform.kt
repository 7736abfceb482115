/*
 * Converts nullable network response objects into domain and location models, replacing missing
 * fields with empty strings, empty lists, orZero values or fixed defaults. A store response is
 * built by calling the address, deadline, geolocation and opening-hours converters in turn. The
 * location tree is converted from LocationStoreResponse down through states to cities. Every
 * function is named transform, so the argument's static type picks which one runs.
 */
package br.com.talbetra.feature_pickup_store.data.retrofitdatasource

import br.com.talbetra.core.orZero
import br.com.talbetra.feature_pickup_store.data.model.City
import br.com.talbetra.feature_pickup_store.data.model.LocationStore
import br.com.talbetra.feature_pickup_store.data.model.State
import br.com.talbetra.feature_pickup_store.model.AddressDomain
import br.com.talbetra.feature_pickup_store.model.DeliveryDeadlineDomain
import br.com.talbetra.feature_pickup_store.model.GeoLocationDomain
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.WorkTimeDomain

import talbetra.com.napps.network.api.model.response.magaludelivery.AddressResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.CityResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.DeliveryDeadlineResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.GeoLocationResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.LocationStoreResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.StateResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.StoreResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.WorkTimeResponse

/**
 * A null response gives GeoLocationDomain with its default arguments; otherwise each coordinate is
 * passed through orZero.
 */
internal fun transform(response: GeoLocationResponse?): GeoLocationDomain = response
    ?.let {
        GeoLocationDomain(
            latitude = it.latitudeDecimal.orZero(),
            longitude = it.longitudeDecimal.orZero()
        )
    } ?: GeoLocationDomain()

/**
 * A missing id becomes -1 and a missing distance becomes 0f. For example, a response with only id
 * 7 yields id 7, distanceInKm 0f, and nested objects taken from the null branches of the
 * converters below.
 */
internal fun transform(response: StoreResponse): StoreDomain = StoreDomain(
    id = response.id ?: -1,
    address = transform(response.address),
    deliveryDeadline = transform(response.deliveryDeadline),
    geoLocation = transform(response.geoLocation),
    openingHours = transform(response.openingHours),
    distanceInKm = response.distanceInKm ?: 0f
)

/**
 * Builds a new map instead of reusing the input. A null input yields an empty map, and each day
 * key is copied unchanged while its hours are converted.
 */
internal fun transform(map: HashMap<String, WorkTimeResponse>?): HashMap<String, WorkTimeDomain> {
    val timetable = hashMapOf<String, WorkTimeDomain>()
    map?.forEach { (day, workTimeResponse) -> timetable[day] = transform(workTimeResponse) }

    return timetable
}

/**
 * A missing opening or closing time becomes an empty string on its own, so a response with only an
 * opening time keeps that time and gets closing "".
 */
internal fun transform(response: WorkTimeResponse?): WorkTimeDomain = response
    ?.let { WorkTimeDomain(opening = it.opening.orEmpty(), closing = it.closing.orEmpty()) }
    ?: WorkTimeDomain(opening = "", closing = "")

internal fun transform(response: DeliveryDeadlineResponse?): DeliveryDeadlineDomain = response
    ?.let {
        // The unnamed empty string after deliveryStrategy fills the next constructor parameter by
        // position. The null branch passes only the four counts, so it compiles only if the
        // remaining parameters have defaults.
        DeliveryDeadlineDomain(
            deliveryMinHH = it.deliveryMinHH.orZero(),
            deliveryMaxHH = it.deliveryMaxHH.orZero(),
            deliveryMinDays = it.deliveryMinDays.orZero(),
            deliveryMaxDays = it.deliveryMaxDays.orZero(),
            deliveryDateMax = it.deliveryDateMax.orEmpty(),
            deliveryDateMin = it.deliveryDateMin.orEmpty(),
            deliveryStrategy = it.deliveryStrategy.orEmpty(),
            ""
        )
    } ?: DeliveryDeadlineDomain(0, 0, 0, 0)

/**
 * A null address becomes six empty strings, given in the constructor's positional order.
 */
internal fun transform(response: AddressResponse?): AddressDomain = response
    ?.let {
        AddressDomain(
            city = it.city.orEmpty(),
            district = it.district.orEmpty(),
            number = it.number.orEmpty(),
            state = it.state.orEmpty(),
            street = it.street.orEmpty(),
            zipCode = it.zipCode.orEmpty()
        )
    } ?: AddressDomain("", "", "", "", "", "")

/**
 * This is the entry point for the location tree. Missing states become an empty list, and each
 * state and its cities are converted by the two functions below.
 */
internal fun transform(response: LocationStoreResponse): LocationStore = LocationStore(
    states = response.states?.map(::transform) ?: emptyList()
)

/**
 * A missing abbreviation becomes an empty string, and a missing city list becomes an empty list.
 */
internal fun transform(response: StateResponse): State = State(
    abbreviation = response.abbreviation.orEmpty(),
    cities = response.cities?.map(::transform) ?: emptyList()
)

/**
 * The districts list is passed through unchanged, and a missing list becomes empty.
 */
internal fun transform(response: CityResponse): City = City(
    name = response.name.orEmpty(),
    districts = response.districts ?: emptyList()
)

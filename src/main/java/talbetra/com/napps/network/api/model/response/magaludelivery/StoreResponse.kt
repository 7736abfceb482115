/*
 * Describes one store in a response: its id, address, delivery deadline, location, distance in
 * kilometres, and opening hours mapped by string key.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class StoreResponse(
    val id: Int?,
    val address: AddressResponse?,
    val deliveryDeadline: DeliveryDeadlineResponse?,
    val geoLocation: GeoLocationResponse?,
    val openingHours: HashMap<String, WorkTimeResponse>,
    val distanceInKm: Float?
)

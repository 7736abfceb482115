/*
 * Holds coordinates both as nullable integers and as nullable decimals, each pair set
 * independently.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep

@Keep
data class GeoLocationResponse(
    val latitude: Int?,
    val longitude: Int?,
    val longitudeDecimal: Double?,
    val latitudeDecimal: Double?
)

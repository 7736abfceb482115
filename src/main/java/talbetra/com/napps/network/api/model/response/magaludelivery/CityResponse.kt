/*
 * Pairs a city name with its district names; either may be null.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep

@Keep
data class CityResponse(
    val name: String?,
    val districts: List<String>?
)

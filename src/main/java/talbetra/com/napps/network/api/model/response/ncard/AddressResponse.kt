/*
 * Holds a postal address as separate nullable strings, from the zip code and street parts through
 * to city and state.
 */
package talbetra.com.napps.network.api.model.response.ncard

import androidx.annotation.Keep

@Keep
data class AddressResponse(
    val zipCode: String?,
    val streetName: String?,
    val streetType: String?,
    val number: String?,
    val complement: String?,
    val neighborhood: String?,
    val city: String?,
    val state: String?
)

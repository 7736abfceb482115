/*
 * Describes one postal address from the soft-login response: recipient, street parts,
 * neighborhood, city, state and zip code, all nullable, plus a mainAddress flag.
 */
package talbetra.com.napps.network.api.model.response.softlogin

import androidx.annotation.Keep

@Keep
data class Addresse(
    val country: String?,
    val id: String?,
    val name: String?,
    val recipientName: String?,
    val zipCode: String?,
    val streetType: String?,
    val streetName: String?,
    val streetNumber: String?,
    val additionalInfo: String?,
    val neighborhood: String?,
    val city: String?,
    val state: String?,
    val reference: String?,
    val mainAddress: Boolean?
)

/*
 * Holds personal and contact fields, all nullable strings, plus a nested nullable AddressResponse
 * object.
 */
package talbetra.com.napps.network.api.model.response.ncard

import androidx.annotation.Keep

@Keep
data class NcardUserDataResponse(
    val name: String?,
    val cpf: String?,
    val gender: String?,
    val email: String?,
    val phone: String?,
    val birthDate: String?,
    val address: AddressResponse?
)

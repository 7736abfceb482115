/*
 * Holds personal, address, phone and flag values, each as a String; every field defaults to an
 * empty string except residentialCompl, which defaults to null, so callers can set only the fields
 * they know by name.
 */
package talbetra.com.napps.network.api.model.request.ncard

import androidx.annotation.Keep

@Keep
data class NcardSendFullFormRequest(
    val authorizedBacenConsultingFlag: String = "",
    val hometown: String = "",
    val issuingOrg: String = "",
    val issuingState: String = "",
    val maritalStatus: String = "",
    val motherName: String = "",
    val nationality: String = "",
    val overLimit: String = "",
    val profMonthlyIncome: String = "",
    val profNatureOfOccupation: String = "",
    val profession: String = "",
    val rg: String = "",
    val smsWithInformationFlag: String = "",
    val stateOfBirth: String = "",
    val cpf: String = "",
    val residentialNumber: String = "",
    val residentialCity: String = "",
    val residentialCompl: String? = null,
    val residentialState: String = "",
    val residentialNeighborhood: String = "",
    val residentialStreet: String = "",
    val residentialZip: String = "",
    val gender: String = "",
    val birthDate: String = "",
    val psa: String = "",
    val variantCode: String = "",
    val phone: String = "",
    val ddd: String = "",
    val celPhone: String = "",
    val celDdd: String = "",
    val name: String = "",
    val email: String = ""
)

/*
 * Carries one ncard form submission: identity document, birthplace, marital and family details,
 * occupation, income and consent flags, all held as strings.
 */
package talbetra.com.napps.network.api.model.request.ncard

import androidx.annotation.Keep

/**
 * Unlike the stamp models, this one is not Serializable and has no defaults, so every field must
 * be given and none may be null.
 */
@Keep
data class NcardSendFormRequest(
    val authorizedBacenConsultingFlag: String,
    val hometown: String,
    val issuingOrg: String,
    val issuingState: String,
    val maritalStatus: String,
    val motherName: String,
    val nationality: String,
    val overLimit: String,
    val profMonthlyIncome: String,
    val profNatureOfOccupation: String,
    val profession: String,
    val rg: String,
    val smsWithInformationFlag: String,
    val stateOfBirth: String
)

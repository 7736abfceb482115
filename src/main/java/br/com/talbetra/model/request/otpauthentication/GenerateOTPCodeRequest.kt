package br.com.talbetra.model.request.otpauthentication

import androidx.annotation.Keep

/**
 * Body of the request that sends a one-time code to the user, through the channel whose
 * template is given.
 */
@Keep
data class GenerateOTPCodeRequest(
    val identifier: String?,
    val email: String?,
    val firstName: String?,
    val phoneNumber: String?,
    val template: String
)

/*
 * Carries only the new password for a password reset request.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class ResetPasswordRequest(
    val newPassword: String
)

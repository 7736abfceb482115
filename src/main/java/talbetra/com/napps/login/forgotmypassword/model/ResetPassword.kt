/*
 * Carries a new password string as a Serializable value kept through code shrinking.
 */
package talbetra.com.napps.login.forgotmypassword.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ResetPassword(
    val newPassword: String
) : Serializable

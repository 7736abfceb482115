/*
 * Resets a password from a mail code and a new password, emitting one response through a Single.
 */
package forgotpassword

import io.reactivex.Single
import talbetra.com.napps.login.forgotmypassword.model.ResetPassword
import talbetra.com.napps.network.api.model.response.ResetPasswordResponse

interface ResetPasswordApi {

    fun resetPassword(codeMail: String, newPassword: ResetPassword): Single<ResetPasswordResponse>
}

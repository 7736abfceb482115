/*
 * Contract for resetting a password with a mail code and the new password, answered as an RxJava
 * Single.
 */
package app.forgotpassword

import io.reactivex.Single
import talbetra.com.napps.login.forgotmypassword.model.ResetPassword
import talbetra.com.napps.network.api.model.response.ResetPasswordResponse

interface ResetPasswordApi {
    fun resetPassword(codeMail: String, newPassword: ResetPassword): Single<ResetPasswordResponse>
}

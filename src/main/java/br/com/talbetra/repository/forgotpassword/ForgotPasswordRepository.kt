/*
 * Declares a reactive password-reset request built from an optional email and a login request.
 */
package br.com.talbetra.repository.forgotpassword

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.forgotpassword.ForgotPasswordResponse
import io.reactivex.Single

interface ForgotPasswordRepository {
    fun forgotPassword(email: String?, request: LoginRequest): Single<ForgotPasswordResponse>
}

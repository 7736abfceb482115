/*
 * Declares an RxJava call that requests a forgot-password code, taking a platform that may be null
 * and a login request.
 */
package br.com.talbetra.domain.forgotpassword

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.forgotpassword.ForgotPasswordResponse
import io.reactivex.Single

interface GetCodeForgotPasswordUseCase {
    operator fun invoke(platform: String?, request: LoginRequest):
            Single<ForgotPasswordResponse>
}

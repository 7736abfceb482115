/*
 * Declares a login use case that takes an optional user agent, a code, its verifier and a request
 * body.
 */
package br.com.talbetra.domain.login

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.login.LoginResponse

import io.reactivex.Single

interface LoginUseCase {
    operator fun invoke(
        userAgent: String?,
        code: String,
        codeVerifier: String,
        loginRequest: LoginRequest
    ): Single<LoginResponse>
}

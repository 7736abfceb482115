/*
 * Declares a login call that takes an optional version, a code, a code verifier and a request
 * body, and emits one LoginResponse.
 */
package br.com.talbetra.repository.login

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.login.LoginResponse

import io.reactivex.Single

interface LoginRepository {
    fun login(
        version: String?,
        code: String,
        codeVerifier: String,
        loginRequest: LoginRequest
    ): Single<LoginResponse>
}

/*
 * Contract for exchanging an authorization code, its code verifier and a login request body for a
 * LoginResponse.
 */
package br.com.talbetra.remotedatasource.login

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.login.LoginResponse
import io.reactivex.Single

interface LoginRemoteDataSource {
    fun login(
        token: String?,
        code: String,
        codeVerifier: String,
        loginRequest: LoginRequest
    ): Single<LoginResponse>
}

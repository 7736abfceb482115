/*
 * Performs login by calling the Retrofit loginWithAuthCode endpoint and returning its Single
 * unchanged, so subscribers receive the service's response and errors directly.
 */
package br.com.talbetra.remotedatasource.login

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.login.LoginResponse
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

class LoginRemoteDataSourceImpl(
    private val service: ServicesRetrofit
) : LoginRemoteDataSource {

    override fun login(
        token: String?,
        code: String,
        codeVerifier: String,
        loginRequest: LoginRequest
    ): Single<LoginResponse> {
        // Code and codeVerifier are passed as named arguments together with the request body.
        return service.loginWithAuthCode(
            code = code,
            codeVerifier = codeVerifier,
            body = loginRequest
        )
    }
}

/*
 * Forwards the app value and the request to the service unchanged; a null app is passed on as
 * null, not replaced.
 */
package br.com.talbetra.remotedatasource.forgotpassword

import br.com.talbetra.model.request.login.LoginRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit

class ForgotPasswordRemoteDataSourceImpl(
    private val service: ServicesRetrofit
): ForgotPasswordRemoteDataSource {

    override fun forgotPassword(app: String?, request: LoginRequest) =
        service.forgotPassword(app, request)

}

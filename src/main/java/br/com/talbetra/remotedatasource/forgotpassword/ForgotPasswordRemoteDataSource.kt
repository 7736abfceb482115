/*
 * Declares the forgot password call, which takes an optional app value and a login request and
 * returns an RxJava Single.
 */
package br.com.talbetra.remotedatasource.forgotpassword

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.forgotpassword.ForgotPasswordResponse
import io.reactivex.Single

interface ForgotPasswordRemoteDataSource {
    fun forgotPassword(app: String?, loginRequest: LoginRequest): Single<ForgotPasswordResponse>
}

/*
 * Forwards the password-reset call to the remote data source as it stands; the email may be null
 * and is passed through unchecked, and errors arrive through the Single.
 */
package br.com.talbetra.repository.forgotpassword

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.forgotpassword.ForgotPasswordResponse
import br.com.talbetra.remotedatasource.forgotpassword.ForgotPasswordRemoteDataSource
import io.reactivex.Single

class ForgotPasswordRepositoryImpl(
    private val forgotPasswordRemoteDataSource: ForgotPasswordRemoteDataSource
) : ForgotPasswordRepository {

    override fun forgotPassword(email: String?, request: LoginRequest): Single<ForgotPasswordResponse> =
            forgotPasswordRemoteDataSource.forgotPassword(email, request)
}

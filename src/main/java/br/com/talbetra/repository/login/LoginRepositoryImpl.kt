/*
 * Delegates login to the remote data source, passing all four arguments in the same order and
 * returning its Single as is.
 */
package br.com.talbetra.repository.login

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.login.LoginResponse
import br.com.talbetra.remotedatasource.login.LoginRemoteDataSource

import io.reactivex.Single

class LoginRepositoryImpl(private val loginRemoteDataSource: LoginRemoteDataSource) :
    LoginRepository {
    override fun login(
        version: String?,
        code: String,
        codeVerifier: String,
        loginRequest: LoginRequest
    ): Single<LoginResponse> {
        // A null version goes through untouched, since nothing here checks it.
        return loginRemoteDataSource.login(version, code, codeVerifier, loginRequest)
    }
}

/*
 * Passes all login arguments to the repository in the same order and returns its Single untouched.
 */
package br.com.talbetra.domain.login

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.login.LoginResponse
import br.com.talbetra.repository.login.LoginRepository

import io.reactivex.Single

internal class LoginUseCaseImpl(
    private val loginRepository: LoginRepository
) : LoginUseCase {

    /**
     * A null userAgent is passed on as is, and errors reach subscribers unchanged because nothing
     * here maps them.
     */
    override fun invoke(
        userAgent: String?,
        code: String,
        codeVerifier: String,
        loginRequest: LoginRequest
    ): Single<LoginResponse> =
        loginRepository.login(
            userAgent,
            code,
            codeVerifier,
            loginRequest
        )

}

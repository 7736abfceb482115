/*
 * Returns the repository's Single without adding schedulers, retries or error mapping, so the
 * subscriber decides threading and error handling. A null platform is passed on unchanged.
 */
package br.com.talbetra.domain.forgotpassword

import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.forgotpassword.ForgotPasswordResponse
import br.com.talbetra.repository.forgotpassword.ForgotPasswordRepository
import io.reactivex.Single

class GetCodeForgotPasswordUseCaseImpl(
    private val forgotPasswordRepository: ForgotPasswordRepository
) :
    GetCodeForgotPasswordUseCase {
    override fun invoke(platform: String?, request: LoginRequest): Single<ForgotPasswordResponse> {
        return forgotPasswordRepository.forgotPassword(platform, request)
    }
}

/*
 * Forwards the call to ServicesRetrofit.resetPassword. codeMail is passed unchanged, and only the
 * newPassword field of ResetPassword is wrapped in a ResetPasswordRequest. The returned Single is
 * handed back as is, so errors surface there.
 */
package forgotpassword

import io.reactivex.Single
import talbetra.com.napps.login.forgotmypassword.model.ResetPassword
import talbetra.com.napps.network.api.model.request.ResetPasswordRequest
import talbetra.com.napps.network.api.model.response.ResetPasswordResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class ResetPasswordApiImpl(private val service: ServicesRetrofit) : ResetPasswordApi {

    override fun resetPassword(
        codeMail: String,
        newPassword: ResetPassword
    ): Single<ResetPasswordResponse> = service.resetPassword(
        codeMail, ResetPasswordRequest(newPassword.newPassword)
    )
}

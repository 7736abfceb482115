/*
 * Implements ResetPasswordApi by passing each reset call unchanged to the repo given at
 * construction and returning its Single.
 */
package app.forgotpassword

import io.reactivex.Single
import talbetra.com.napps.login.forgotmypassword.model.ResetPassword
import talbetra.com.napps.network.api.model.response.ResetPasswordResponse

class ResetPasswordDataSource(
  val repo: forgotpassword.ResetPasswordApi
) : ResetPasswordApi {
  override fun resetPassword(codeMail: String, newPassword: ResetPassword): Single<ResetPasswordResponse> {
    // Nothing subscribes here; the caller subscribes to the returned Single.
    return repo.resetPassword(codeMail, newPassword)
  }
}

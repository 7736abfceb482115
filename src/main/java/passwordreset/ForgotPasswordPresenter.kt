/*
 * Starts a password reset from login data and an optional access token.
 */
package passwordreset

import br.com.talbetra.model.request.login.LoginRequest

interface ForgotPasswordPresenter {

    fun requestPasswordReset(userInfo: LoginRequest, accessToken: String?)
}

/*
 * Holds the login result: user tokens, OTP configuration and an error code, any of which may be
 * null.
 */
package br.com.talbetra.model.domain.login

import br.com.talbetra.model.domain.otpauthentication.OTPConfigurationDomain

data class LoginDomain(
        var userTokens: UserTokensDomain?,
        var otpConfiguration: OTPConfigurationDomain?,
        var errorCode: String?
)

/*
 * Converts a login response into a LoginDomain by passing the tokens and OTP configuration to
 * their own converters and copying the error code unchanged; a null response yields null.
 */
@file:JvmName("LoginDomainKt")

package br.com.talbetra.model.domain.login

import br.com.talbetra.model.domain.otpauthentication.transformToOTPConfigurationDomain
import br.com.talbetra.model.response.login.LoginResponse

fun LoginResponse?.transformToLoginDomain(): LoginDomain? {
    return if (this != null) {
        LoginDomain(
                this.userTokens.transformToUserTokensDomain(),
                this.otpConfiguration.transformToOTPConfigurationDomain(),
                this.errorCode
        )
    } else {
        null
    }
}

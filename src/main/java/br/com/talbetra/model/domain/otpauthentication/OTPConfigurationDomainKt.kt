/*
 * Maps a nullable OTP configuration response to its domain model, so a null response gives null.
 */
@file:JvmName("OTPConfigurationDomainKt")

package br.com.talbetra.model.domain.otpauthentication

import br.com.talbetra.model.response.otpauthentication.OTPConfigurationResponse

fun OTPConfigurationResponse?.transformToOTPConfigurationDomain(): OTPConfigurationDomain? {
    return this?.let {
        OTPConfigurationDomain(
            activeChannels = this.activeChannels?.transformToOTPActiveChannelDomain(),
            numberOfDigits = this.numberOfDigits ?: 0
        )
    }
}

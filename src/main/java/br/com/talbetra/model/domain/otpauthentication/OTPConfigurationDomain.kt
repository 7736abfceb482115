/*
 * Immutable OTP configuration: an optional active channel list and an optional digit count.
 */
package br.com.talbetra.model.domain.otpauthentication

data class OTPConfigurationDomain(
    val activeChannels: List<OTPActiveChannelDomain>?,
    val numberOfDigits: Int?
)

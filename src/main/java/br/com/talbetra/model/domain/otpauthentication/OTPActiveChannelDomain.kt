/*
 * Immutable OTP channel entry, pairing an optional channel name with a template.
 */
package br.com.talbetra.model.domain.otpauthentication

data class OTPActiveChannelDomain(
    val channel: String?,
    val template: String?
)

/*
 * Immutable OTP error carrying a required error code and blocked-until text.
 */
package br.com.talbetra.model.domain.otpauthentication

data class OTPAuthenticationErrorDomain(
    val errorCode: String,
    val blockedUntil: String
)

/*
 * Immutable result of OTP code generation: optional expiry timestamp, email and phone.
 */
package br.com.talbetra.model.domain.otpauthentication

data class GenerateOTPCodeDataDomain(
    val timestampExp: Long?,
    val email: String?,
    val phone: String?
)

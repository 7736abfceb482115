/*
 * Maps an OTP generation response onto its domain model, copying expiry, email and phone
 * unchanged, nulls included.
 */
@file:JvmName("GenerateOTPCodeDataDomainKt")

package br.com.talbetra.model.domain.otpauthentication

import br.com.talbetra.model.response.otpauthentication.GenerateOTPCodeResponse

fun GenerateOTPCodeResponse.transformToGenerateOTPCodeDataDomain(): GenerateOTPCodeDataDomain {
    return GenerateOTPCodeDataDomain(
        timestampExp = this.timestampExp,
        email = this.email,
        phone = this.phone
    )
}

/*
 * Maps OTP generation domain data to the UI model; a missing email or phone takes the given
 * default, or an empty string if that is null too.
 */
@file:JvmName("GenerateOTPCodeDataUiModelKt")

package br.com.talbetra.otpauthentication.uimodel

import br.com.talbetra.core.orZero
import br.com.talbetra.model.domain.otpauthentication.GenerateOTPCodeDataDomain

fun GenerateOTPCodeDataDomain.transformToGenerateOTPCodeDataUiModel(
    defaultEmail: String?,
    defaultPhone: String?
) = GenerateOTPCodeDataUiModel(
    timestampExp = timestampExp.orZero(),
    email = email ?: defaultEmail.orEmpty(),
    phone = phone ?: defaultPhone.orEmpty()
)

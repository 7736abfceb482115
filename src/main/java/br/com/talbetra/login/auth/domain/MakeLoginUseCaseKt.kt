/*
 * Shared constants: the metric tag and its success or fail attribute values, plus the credential
 * keys MakeLoginUseCaseImpl puts in the map sent to the cipher.
 */
@file:JvmName("MakeLoginUseCaseKt")

package br.com.talbetra.login.auth.domain

internal const val AUTHENTICATION_MONITOR_TAG = "authentication_code_generate"
internal const val AUTHENTICATION_MONITOR_ATTRIBUTE_KEY = "authentication_code_generate_attribute"
internal const val AUTHENTICATION_MONITOR_ATTRIBUTE_FAIL = "fail"
internal const val AUTHENTICATION_MONITOR_ATTRIBUTE_SUCCESS = "success"

internal const val USER_PARAMETERS = "user"
internal const val PASSWORD_PARAMETERS = "password"
internal const val OTP_CODE_PARAMETERS = "otpCode"

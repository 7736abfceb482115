/*
 * Holds OTP generation data ready for display, with every field non-null.
 */
package br.com.talbetra.otpauthentication.uimodel

data class GenerateOTPCodeDataUiModel(
    val timestampExp: Long,
    val email: String,
    val phone: String,
)

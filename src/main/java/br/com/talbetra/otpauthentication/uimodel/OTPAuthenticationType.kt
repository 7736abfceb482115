/*
 * Lists the OTP flows; each selects its own bottom sheet texts.
 */
package br.com.talbetra.otpauthentication.uimodel

enum class OTPAuthenticationType {
    REGISTER,
    RESET_PASSWORD,
    LOGIN
}

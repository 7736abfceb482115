/*
 * Maps a server status code to an OTP result; null or unknown codes give GENERIC_ERROR.
 */
package br.com.talbetra.otpauthentication.uimodel

enum class OTPCodeAuthenticationStatus(val status: String) {
    SUCCESS(""),
    OTP_REQUIRED("otp.required"),
    EXPIRED("expired.otp"),
    INVALID("invalid.otp"),
    GENERATION_BLOCKED("generation.is.blocked"),
    USER_BLOCKED("user.is.blocked"),
    MAXIMUM_ATTEMPTS_ALLOWED("maximum.attempts.allowed"),
    STANDBY(""),
    GENERIC_ERROR("");

    companion object {
        /**
         * Entries that share a status text resolve to the first one declared.
         */
        @JvmStatic
        fun from(text: String?) = values().find { text == it.status } ?: GENERIC_ERROR
    }
}

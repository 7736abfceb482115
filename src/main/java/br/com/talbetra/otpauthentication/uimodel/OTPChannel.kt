/*
 * Maps channel text to an enum by exact match; anything else becomes OTHER.
 */
package br.com.talbetra.otpauthentication.uimodel

enum class OTPChannel(val type: String) {
    SMS("SMS"),
    EMAIL("EMAIL"),
    OTHER("");

    companion object {
        fun from(text: String) = values().find { text == it.type } ?: OTHER
    }
}

/*
 * Holds the card number, the split expiry month and year, and the security code; @Keep preserves
 * it.
 */
package br.com.talbetra.security.model

import androidx.annotation.Keep

@Keep
data class CreditCardToEncrypted(
    val number: String,
    val expirationMonth: String,
    val expirationYear: String,
    val securityCode: String,
)

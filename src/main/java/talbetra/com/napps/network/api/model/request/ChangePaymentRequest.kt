/*
 * Holds payment details and an installment choice; only the number, expiration month and year, and
 * security code may be null.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class ChangePaymentRequest(
    val number: String?,
    val name: String,
    val expirationMonth: String?,
    val expirationYear: String?,
    val securityCode: String?,
    val brand: String,
    val installmentsNumber: Int,
    val installmentValueInCents: Int,
    val fingerPrint: String,
    val country: String,
    val encryptedCardData: String
)

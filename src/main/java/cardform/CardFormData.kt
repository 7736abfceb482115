package cardform

import talbetra.com.napps.model.checkout.Payment

/**
 * A card number whose installments the checkout is asked for; the two-card flow adds the card's
 * id ("CARD_1") and the value (cents) paid with it.
 */
data class CardFormData(
    val cardNumber: String,
    val payment: Payment,
    val optionalId: String? = null,
    val paymentValue: Int? = null
)

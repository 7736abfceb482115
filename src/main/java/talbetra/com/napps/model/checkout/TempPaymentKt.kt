/*
 * Converts a checkout response into a TempPayment; JvmName fixes the Java class name.
 */
@file:JvmName("TempPaymentKt")

package talbetra.com.napps.model.checkout

/**
 * A null e-card gives the unavailable default; otherwise nulls become false, 0 or an empty list,
 * and the discount comes from totalPrice's nCardPrice.
 */
fun CheckoutResponse.filterToTempCard() = geteCard()?.let { it ->
    TempPaymentCreator.createECardAvailable(
        used = it.isUsed ?: false,
        limitInCents = it.limitInCents ?: 0,
        paymentValueInCents = it.paymentValueInCents ?: 0,
        installments = it.installments ?: arrayListOf(),
        discountValueInCents = this.totalPrice?.nCardPrice?.discountInCents ?: 0
    )
} ?: TempPaymentCreator.createECardUnavailable()

/*
 * Builds TempPayment in its two states, available e-card or unavailable.
 */
package talbetra.com.napps.model.checkout

object TempPaymentCreator {

    /**
     * Fixes type ECARD, method CREDIT_CARD and isAvailable true; the caller supplies amounts and
     * installments.
     */
    fun createECardAvailable(
        used: Boolean,
        limitInCents: Int,
        paymentValueInCents: Int,
        installments: List<Installment>,
        discountValueInCents: Int
    ) =
        TempPayment(
            used = used,
            typePayment = "ECARD",
            methodPayment = "CREDIT_CARD",
            limitInCents = limitInCents,
            paymentValueInCents = paymentValueInCents,
            installments = installments,
            isAvailable = true,
            discountValueInCents = discountValueInCents
        )

    /**
     * All defaults, so isAvailable is false but used stays true.
     */
    fun createECardUnavailable() = TempPayment()
}

/*
 * Declares the contract that maps a PaymentMethodPromoInfo to the PaymentMethodPromoType
 * describing its payment discount.
 */
package br.com.talbetra.uicomponents.productprice.usecase

import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoInfo
import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoType

interface GetPaymentMethodPromoUseCase {
    fun execute(paymentMethodPromoInfo: PaymentMethodPromoInfo): PaymentMethodPromoType
}

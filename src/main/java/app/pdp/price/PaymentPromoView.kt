/*
 * Display operations PaymentPromoPresenter drives, calling reset before any setter on each bind.
 */
package app.pdp.price

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType

interface PaymentPromoView {

    fun setDiscountPercentage(percentage: Int)

    fun setOriginalPrice(price: String)

    fun setSalePrice(price: String)

    fun showPaymentPromo(paymentPromo: PaymentPromoType)

    fun reset()
}

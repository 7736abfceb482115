/*
 * Fills a PaymentPromoView from a SKU's first price. It clears the view and sets the formatted
 * sale price, then adds the discount percentage and the original price only when they apply. Last,
 * it passes the payment method, installments and first benefit discount to
 * GetPaymentPromoTypeUseCase and shows the promo type it returns.
 */
package app.pdp.price

import br.com.talbetra.core.orZero
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo
import app.util.formatPrice
import talbetra.com.napps.pdp.domain.SkuDomain

class PaymentPromoPresenter(
        private val view: PaymentPromoView,
        private val getPaymentPromoTypeUseCase: GetPaymentPromoTypeUseCase
) : SkuPriceListener {

    override fun bindSku(sku: SkuDomain) {
        view.reset()
        // first() throws NoSuchElementException when the SKU has no prices, so callers must pass a
        // SKU with at least one.
        val price = sku.prices.first()
        view.setSalePrice(formatPrice(price.saleInCents))

        price.discountBadge.percentage.takeIf { it > 0 }?.let { percentage ->
            view.setDiscountPercentage(percentage)
        }
        // The original price appears only when the list price exceeds the sale price; for example,
        // 19990 against 14990 cents shows both, while equal prices show the sale price alone.
        if (price.listInCents > price.saleInCents) {
            view.setOriginalPrice(formatPrice(price.listInCents))
        }
        val paymentMethod = price.paymentMethod
        val paymentInstallments = price.paymentMethodInstallment
        val paymentDiscount = price.paymentBenefit.firstOrNull()?.discountInCents.orZero()
        val paymentPromoType = getPaymentPromoTypeUseCase.execute(
                PaymentPromoInfo(
                        paymentMethod,
                        paymentInstallments,
                        paymentDiscount
                )
        )
        view.showPaymentPromo(paymentPromoType)
    }
}

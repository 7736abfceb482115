/*
 * Maps a list of product responses to view models in order. For each product it first resolves a
 * payment promo type and then delegates to ProductItemViewModelFromResponse. Products without a
 * payment method get PaymentPromoType.Unknown and never reach the use case. A null category or
 * subcategory is passed on as an empty string.
 */
package br.com.talbetra.productlist.model

import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.core.orZero
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo
import br.com.talbetra.model.response.product.Product

object ProductToMap {
    operator fun invoke(
        products: List<Product>,
        category: String?,
        subcategory: String?,
        isSponsored: Boolean,
        microConversion: ScreenMap,
        isHighlighted: Boolean,
        isCompact: Boolean,
        getPaymentPromoTypeUseCase: GetPaymentPromoTypeUseCase
    ): List<ProductItemViewModel> =
        products.map { product ->
            val paymentPromoType = product.paymentMethod?.let { paymentMethod ->
                val numberOfInstallments = product.installment.numberOfInstallments.orZero()
                // A null installment count or amount becomes zero before the use case sees it. The
                // installment amount is sent as discountInCents.
                val amountInCents =  product.installment.amountInCents.orZero()

                 getPaymentPromoTypeUseCase.execute(
                    PaymentPromoInfo(
                        paymentMethod = paymentMethod,
                        paymentMethodInstallment = numberOfInstallments,
                        discountInCents = amountInCents
                    )
                )
            } ?: PaymentPromoType.Unknown

            // nameList and searchEngine are not passed, so every item gets the defaults of an
            // empty string for each.
            ProductItemViewModelFromResponse(
                response = product,
                category = category.orEmpty(),
                subcategory = subcategory.orEmpty(),
                isSponsored = isSponsored,
                microConversion = microConversion,
                isHighlighted = isHighlighted,
                isCompact = isCompact,
                paymentPromoType = paymentPromoType
            )
        }
}

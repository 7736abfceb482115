/*
 * Converts a network SearchResponse into a SearchResult by replacing null strings and lists with
 * empty values and mapping each parent SKU to a ProductItemViewModel. For each product, it reads
 * two toggles from ToggleRepository and resolves a payment promo type through the use case. It
 * also passes along the response's list name and search engine.
 */
package br.com.talbetra.productlist.model

import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo
import br.com.talbetra.model.response.product.Installment
import talbetra.com.napps.network.api.model.response.SearchResponse

object SearchResultFromResponse {
    /**
     * Kotlin callers write SearchResultFromResponse(response, toggles, useCase). Arguments are
     * positional, so they must keep SearchResult's constructor order. A null parentSkus gives an
     * empty product list, and toggles are queried once per product.
     */
    @JvmStatic
    operator fun invoke(
        response: SearchResponse,
        toggleRepository: ToggleRepository,
        getPaymentPromoTypeUseCase: GetPaymentPromoTypeUseCase
    ) = SearchResult(
        response.total,
        response.pageSize,
        response.totalPages,
        response.isEmpty,
        response.bannerId.orEmpty(),
        response.searchId.orEmpty(),
        response.redirectTo.orEmpty(),
        response.aggregates.orEmpty(),
        response.queryFilters.orEmpty(),
        response.suggestions.orEmpty(),
        response.parentSkus
            ?.map { product ->
                ProductItemViewModelFromResponse(
                    product,
                    product.productType.orEmpty(),
                    "",
                    true,
                    ScreenMap.MINI_PDP_CATALOG,
                    toggleRepository.longPressToggle(),
                    toggleRepository.similarProductsToggle(),
                    response.listName.orEmpty(),
                    getPaymentPromo(getPaymentPromoTypeUseCase, product.paymentMethod, product.installment),
                    response.searchEngine
                )
            }.orEmpty(),
        response.listName.orEmpty(),
        response.adsMatchReason.orEmpty(),
        response.adsRequestedCount,
        response.adsReturnedCount,
        response.hasNetsGo,
        response.filterExpression.orEmpty(),
        response.attributionToken.orEmpty(),
        response.searchEngine.orEmpty()
    )

    /**
     * Resolves one product's promo type and needs both a payment method and installment data to do
     * so.
     */
    private fun getPaymentPromo(
        useCase: GetPaymentPromoTypeUseCase,
        paymentMethod: String?,
        installment: Installment?,
    ): PaymentPromoType {
        // The return inside this branch leaves the whole function, so promoInfo is only ever a
        // PaymentPromoInfo.
        val promoInfo = if (paymentMethod == null || installment == null) {
            return PaymentPromoType.Unknown
        } else {
            // For example, a method with 10 installments of 5000 cents becomes
            // PaymentPromoInfo(method, 10, 5000).
            PaymentPromoInfo(
                paymentMethod,
                installment.numberOfInstallments,
                installment.amountInCents,
            )
        }
        // The use case alone decides the type for complete data.
        return useCase.execute(promoInfo)
    }
}

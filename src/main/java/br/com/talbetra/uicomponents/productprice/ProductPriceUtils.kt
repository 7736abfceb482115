package br.com.talbetra.uicomponents.productprice

import br.com.talbetra.uicomponents.productprice.model.ProductPriceViewModel

/**
 * Arguments are passed by position, so their order must match ProductPriceViewModel's constructor;
 * swapped Int arguments would still compile.
 */
fun convertToProductPriceViewModel(
    sku: String,
    listInCents: Int,
    saleInCents: Int,
    paymentMethod: String,
    discountInCents: Int,
    paymentMethodInstallment: Int,
    numberOfInstallments: Int,
    fullPriceInCents: Int
): ProductPriceViewModel =
    ProductPriceViewModel(
        sku,
        listInCents,
        saleInCents,
        paymentMethod,
        discountInCents,
        paymentMethodInstallment,
        numberOfInstallments,
        fullPriceInCents
    )

package br.com.talbetra.uicomponents.productprice

import br.com.talbetra.uicomponents.productprice.model.ProductPriceViewModel

/**
 * Arguments are passed by position in ProductPriceViewModel's constructor order (sale before list,
 * installment before discount), not this function's; swapped Int arguments would still compile.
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
        saleInCents,
        listInCents,
        paymentMethod,
        paymentMethodInstallment,
        discountInCents,
        numberOfInstallments,
        fullPriceInCents
    )

@file:JvmName("InstallmentDomainKt")

package br.com.talbetra.model.domain.product

import br.com.talbetra.model.response.product.Installment

/**
 * A null installment or null field becomes 0, so the result is never null.
 */
fun toDomain(installment: Installment?) =
    InstallmentDomain(
        installmentAmountInCents = installment?.amountInCents ?: 0,
        numberOfInstallments = installment?.numberOfInstallments ?: 0,
        fullPriceInCents = installment?.fullAmountInCents ?: 0
    )

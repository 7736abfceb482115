/*
 * Turns response installments into domain installments; JvmName sets the class name Java callers
 * see.
 */
@file:JvmName("InstallmentDomainKt")

package br.com.talbetra.model.domain.product

import br.com.talbetra.model.response.product.Installment

/**
 * A null receiver or null field becomes 0, so the result never holds nulls.
 */
fun Installment?.toDomain() =
    InstallmentDomain(
        installmentAmountInCents = this?.amountInCents ?: 0,
        numberOfInstallments = this?.numberOfInstallments ?: 0,
        fullPriceInCents = this?.fullAmountInCents ?: 0
    )

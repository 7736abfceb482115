/*
 * Nullable installment count and amount in cents, both passed explicitly because neither has a
 * default.
 */
package br.com.talbetra.model.domain.product

data class NcardInstallmentsDomain(
    val numberOfInstallments: Int?,
    val amountInCents : Int?
)

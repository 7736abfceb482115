/*
 * Mutable, serializable installment plan with amounts in cents, all zero by default; @Keep keeps
 * it through code shrinking.
 */
package br.com.talbetra.model.domain.product

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InstallmentDomain(
    var installmentAmountInCents: Int = 0,
    var numberOfInstallments: Int = 0,
    var fullPriceInCents: Int = 0
) : Serializable

/*
 * Maps the nullable refund fields of a network response onto a non-null, serializable domain
 * model. Missing text becomes an empty string and a missing amount goes through orZero(). A list
 * overload applies the same mapping to each element.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import br.com.talbetra.core.orZero
import java.io.Serializable
import talbetra.com.napps.network.api.model.response.exchanges.RefundInformationResponse

@Keep
data class RefundInformation(
    val accountHolder: String = "",
    val accountHolderDocument: String = "",
    val bankCode: String = "",
    val bankName: String = "",
    val accountNumber: String = "",
    val bankBranch: String = "",
    val accountType: String = "",
    val refundOption: String = "",
    val valueInCents: Int = 0,
    val brand: String = "",
    val lastFourDigits: String = "",
) : Serializable

/**
 * Each missing string becomes "", so code reading this model cannot tell an absent value from an
 * empty one.
 */
fun RefundInformationResponse.transformTo() =
    RefundInformation(
        accountHolder = this.accountHolder ?: "",
        accountHolderDocument = this.accountHolderDocument ?: "",
        bankCode = this.bankCode ?: "",
        bankName = this.bankName ?: "",
        accountNumber = this.accountNumber ?: "",
        bankBranch = this.bankBranch ?: "",
        accountType = this.accountType ?: "",
        refundOption = this.refundOption ?: "",
        valueInCents = this.valueInCents.orZero(),
        brand = this.brand ?: "",
        lastFourDigits = this.lastFourDigits ?: ""
    )

/**
 * Keeps the input order and size, and an empty list maps to an empty list.
 */
fun List<RefundInformationResponse>.transformTo() = this.map { it.transformTo() }

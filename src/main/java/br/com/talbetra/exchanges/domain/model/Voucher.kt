/*
 * Serializable voucher whose all-default fields make Voucher() the fallback for an absent one; its
 * amount is in integer cents.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Voucher(
    val code: String = "",
    val processOriginCode: String = "",
    val valueInCents: Int = 0,
    val status: String = "",
    val expirationDate: String = ""
) : Serializable

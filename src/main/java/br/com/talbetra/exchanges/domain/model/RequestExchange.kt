/*
 * Holds one exchange request as a serializable aggregate of exchange, refund, voucher, tracking
 * and recipient data. Every field has a default, so an empty RequestExchange() can be built.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * refundInformation holds a single record while refundsInformation holds a list, and both default
 * to empty values.
 */
@Keep
data class RequestExchange(
    val rmaProcess: Int = 0,
    val rmaProcessDate: String = "",
    val refundOption: String = "",
    val orderNumber: String = "",
    val exchangePriceInCents: Int = 0,
    val authorizationPosting: AuthorizationPosting = AuthorizationPosting(),
    val pickUpProducts: List<ExchangeProduct> = emptyList(),
    val exchangeProducts: List<ExchangeProduct> = emptyList(),
    val voucher: Voucher = Voucher(),
    val refundInformation: RefundInformation = RefundInformation(),
    val tracking: Tracking = Tracking(),
    val returnTimeAnalysis: String = "",
    val refundsInformation: List<RefundInformation> = emptyList(),
    val recipientJson: Recipient = Recipient()
) : Serializable

/*
 * Converts a network RequestExchangeResponse into the RequestExchange domain model: missing text
 * becomes an empty string, missing nested objects become default-constructed models and missing
 * lists become empty, so consumers see no nulls.
 */
@file:JvmName("RequestExchangeKt")

package br.com.talbetra.exchanges.domain.model

import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.response.exchanges.RequestExchangeResponse

/**
 * Arguments are positional, so their order must match the RequestExchange constructor's
 * parameters.
 */
fun RequestExchangeResponse.transformTo() = RequestExchange(
    this.rmaProcess.orZero(),
    this.rmaProcessDate ?: "",
    this.refundOption ?: "",
    this.orderNumber ?: "",
    exchangePriceInCents.orZero(),
    authorizationPosting?.transformTo() ?: AuthorizationPosting(),
    pickUpProducts?.transformTo() ?: listOf(),
    exchangeProducts?.transformTo() ?: listOf(),
    voucher?.transformTo() ?: Voucher(),
    refundInformation?.transformTo() ?: RefundInformation(),
    tracking?.transformTo() ?: Tracking(),
    this.returnTimeAnalysis ?: "",
    this.refundsInformation?.transformTo() ?: listOf(),
    recipientJson?.transformTo() ?: Recipient()
)

fun List<RequestExchangeResponse>.transformTo(): List<RequestExchange> = map { it.transformTo() }

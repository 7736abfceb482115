/*
 * Maps VoucherResponse to Voucher positionally, replacing null strings with empty ones; argument
 * order must match the Voucher constructor.
 */
@file:JvmName("VoucherKt")

package br.com.talbetra.exchanges.domain.model

import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.response.exchanges.VoucherResponse

fun VoucherResponse.transformTo() = Voucher(
    code ?: "",
    processOriginCode ?: "",
    valueInCents.orZero(),
    status ?: "",
    expirationDate ?: ""
)

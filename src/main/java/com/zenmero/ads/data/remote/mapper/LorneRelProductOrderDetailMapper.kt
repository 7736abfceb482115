/*
 * Maps one product line of a domain order to its request model.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.requests.LorneRelProductOrderDetailRequest
import com.zenmero.ads.domain.model.external.LorneRelProductOrderDetail

/**
 * Quantity and sale price are passed through unchanged; no totals are computed.
 */
internal fun LorneRelProductOrderDetail.toRequest(): LorneRelProductOrderDetailRequest = LorneRelProductOrderDetailRequest(
    sellerId = sellerId,
    sku = sku,
    quantity = quantity,
    salePriceInCurrency = salePriceInCurrency
)

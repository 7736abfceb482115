/*
 * Maps a domain order detail to its request model.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.requests.LorneRelOrderDetailRequest
import com.zenmero.ads.domain.model.external.LorneRelOrderDetail

/**
 * Each product is mapped with LorneRelProductOrderDetail.toRequest, keeping list order.
 */
internal fun LorneRelOrderDetail.toRequest(): LorneRelOrderDetailRequest = LorneRelOrderDetailRequest(
    saleDate = saleDate,
    orderAmountInCurrency = orderAmountInCurrency,
    products = products.map { it.toRequest() }
)

/*
 * Maps a domain product detail to its request model.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.requests.LorneRelProductDetailRequest
import com.zenmero.ads.domain.model.external.LorneRelProductDetail

/**
 * All seven fields are copied unchanged; nothing is checked or defaulted here.
 */
internal fun LorneRelProductDetail.toRequest(): LorneRelProductDetailRequest = LorneRelProductDetailRequest(
    sku = sku,
    name = name,
    sellerId = sellerId,
    category = category,
    subCategory = subCategory,
    brand = brand,
    gender = gender
)

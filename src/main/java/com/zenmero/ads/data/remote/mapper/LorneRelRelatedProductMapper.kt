/*
 * Maps a domain related product to its request model.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.requests.LorneRelRelatedProductRequest
import com.zenmero.ads.domain.model.external.LorneRelRelatedProduct

/**
 * Copies the five fields unchanged; the result type is inferred from the constructor.
 */
internal fun LorneRelRelatedProduct.toRequest() = LorneRelRelatedProductRequest(
    sku = sku,
    name = name,
    category = category,
    subCategory = subCategory,
    brand = brand
)

/*
 * Converts a carousel product response into the domain carousel product, field by field.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.responses.LorneRelCarouselProductResponse
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct

internal fun LorneRelCarouselProductResponse.toDomain() = LorneRelCarouselProduct(
    adId = adId,
    campaignId = campaignId,
    publisherId = publisherId,
    sellerId = sellerId,
    type = type,
    sku = sku,
    name = name,
    url = url,
    gender = gender,
    imageUrl = imageUrl,
    listPriceInCurrency = listPriceInCurrency,
    listPriceInCents = listPriceInCents,
    salePriceInCurrency = salePriceInCurrency,
    salePriceInCents = salePriceInCents,
    freeShipping = freeShipping,
    installments = installments?.toDomain(),
    brand = brand,
    category = category,
    subCategory = subCategory,
    reviewRating = reviewRating,
    reviewCount = reviewCount,
    stamps = stamps.map { it.toDomain() },
    discountPercent = discountPercent,
    discountPrice = discountPrice
)

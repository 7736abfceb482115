package com.zenmero.ads.domain.model.internal

import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelRelatedProduct

/**
 * Data required in the request to fetch advertised products.
 *
 * @param slots Number of banners to fetch and display
 * @param page Page type, see [LorneRelPageType]
 * @param userId User ID
 * @param skusOnPage Product SKUs being displayed on the page
 * @param items Related advertised products
 * @param zipCode User ZipCode
 * */
data class SponsoredProductList(
    val slots: Int,
    val page: LorneRelPageType,
    val userId: String,
    val skusOnPage: List<String>? = null,
    val items: List<LorneRelRelatedProduct>? = null,
    val zipCode: Int? = null,
)

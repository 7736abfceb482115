/*
 * Carries one ad event: request and response ids, publisher, page, placement, user and optional
 * sponsored products.
 */
package com.zenmero.ads.domain.model.external

import com.zenmero.ads.domain.model.internal.enum_.PlacementType

/**
 * adType and channel take defaults when omitted; sponsoredProducts may be null.
 */
data class LorneRelEvent(
    val adRequestId: String,
    val adResponseId: String,
    val adType: LorneRelProductType = LorneRelProductType.SPONSORED_PRODUCT,
    val publisherId: String,
    val channel: String = "APP_ANDROID",
    val page: LorneRelPageType,
    val placement: PlacementType,
    val user: LorneRelUser,
    val sponsoredProducts: List<LorneRelSponsoredProduct>?
)

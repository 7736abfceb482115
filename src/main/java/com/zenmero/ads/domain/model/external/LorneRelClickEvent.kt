/*
 * Holds one ad click: the request and response ids, campaign, ad, seller, page, placement and
 * user, with optional product details.
 */
package com.zenmero.ads.domain.model.external

import com.zenmero.ads.domain.model.internal.enum_.PlacementType

/**
 * Callers may omit adType and channel, which default to SPONSORED_PRODUCT and "APP_ANDROID"; uuid
 * may be null, and product fields default to null.
 */
data class LorneRelClickEvent(
    val uuid: String?,
    val adRequestId: String,
    val adResponseId: String,
    val adType: LorneRelProductType = LorneRelProductType.SPONSORED_PRODUCT,
    val publisherId: String,
    val channel: String = "APP_ANDROID",
    val page: LorneRelPageType,
    val placement: PlacementType,
    val user: LorneRelUser,
    val campaignId: Int,
    val adId: Int,
    val sellerId: String,
    val sku: String? = null,
    val category: String? = null,
    val subCategory: String? = null,
    val brand: String? = null,
    val gender: String? = null,
    val productName: String? = null
)

/*
 * Maps the internal sponsored product list to its request model.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.requests.SponsoredProductListRequest
import com.zenmero.ads.domain.model.internal.SponsoredProductList

/**
 * A null items list stays null rather than becoming empty, and each present item uses its own
 * toRequest.
 */
internal fun SponsoredProductList.toRequest() = SponsoredProductListRequest(
    slots = slots,
    page = page,
    userId = userId,
    skusOnPage = skusOnPage,
    items = items?.map { it.toRequest() }
)

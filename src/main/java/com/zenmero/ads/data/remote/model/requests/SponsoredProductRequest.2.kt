package com.zenmero.ads.data.remote.model.requests

import com.zenmero.ads.data.local.model.FillRateAdsEntity

/**
 * One request per entity, order kept; empty input gives an empty list.
 */
fun List<FillRateAdsEntity>.toSponsoredProductRequestList() = if (this.isNotEmpty()) this.map { SponsoredProductRequest(it) } else listOf()

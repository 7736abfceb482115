/*
 * Turns a banner response, together with the request and response ids, into the domain banner
 * model.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.responses.LorneRelBannerResponse
import com.zenmero.ads.domain.model.external.LorneRelBannerModel

internal object BannerResponseMapper {
    /**
     * The two ids come from the caller, not from the response; every other field is copied
     * unchanged.
     */
    fun map(
        adRequestId: String,
        adResponseId: String,
        response: LorneRelBannerResponse
    ): LorneRelBannerModel = LorneRelBannerModel(
        adRequestId = adRequestId,
        adResponseId = adResponseId,
        adId = response.adId,
        campaignId = response.campaignId,
        publisherId = response.publisherId,
        imageUrl = response.imageUrl,
        targetUrl = response.targetUrl,
        sellerId = response.sellerId
    )
}

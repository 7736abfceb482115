/*
 * Fetches sponsored banners for a client and placement and maps each returned item to a
 * LorneRelBannerModel. Each banner is tagged with the request and response IDs from the HTTP
 * headers. A failed status, an empty body and a thrown error all end in an empty list, so callers
 * cannot tell a failure from having no banners.
 */
package com.zenmero.ads.data.datasource

import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkBannersRemoteDataSource
import com.zenmero.ads.data.remote.mapper.BannerResponseMapper
import com.zenmero.ads.data.remote.services.LorneRelBannersService
import com.zenmero.ads.domain.model.external.LorneRelBannerModel

internal class LorneRelSdkBannersRemoteDataSourceImpl(
    override val api: LorneRelBannersService
) : LorneRelSdkBannersRemoteDataSource {

    override suspend fun loadSponsoredBanners(
        clientId: String,
        placementId: String,
        closingSignal: Int,
        searchTerm: String?
    ): List<LorneRelBannerModel> {
        return try {
            val resp = api.loadSponsoredBanners(clientId, placementId, closingSignal, searchTerm)
            if (resp.isSuccessful) {
                resp.body()?.let { dtoList ->
                    val adsRequestIdHeader = resp.headers().get("adRequestId") ?: ""
                    val adsResponseIdHeader = resp.headers().get("adResponseId") ?: ""
                    dtoList.map { dtoModel ->
                        BannerResponseMapper.map(adsRequestIdHeader, adsResponseIdHeader, dtoModel)
                    }
                } ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }
}

/*
 * Fetches banners through the ServicesRetrofit service by spreading the request's five fields
 * across getBanners' parameters. The nullable bannerId, sellerId and campaign pass through
 * emptyValueToNull before the call, while platform and clusterIds are sent as they are. The Single
 * from getBanners is returned unchanged.
 */
package br.com.talbetra.banner

import br.com.talbetra.banner.util.emptyValueToNull

import io.reactivex.Single

import talbetra.com.napps.network.api.model.request.BannersRequest
import talbetra.com.napps.network.api.model.response.banner.BannersResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class BannerRetrofitDataSource(
    private val retrofit: ServicesRetrofit
) : BannerRemoteDataSource {

    override fun fetchBanners(requests: BannersRequest): Single<List<BannersResponse>> {

        return retrofit.getBanners(
            requests.platform,
            requests.bannerId?.emptyValueToNull(),
            requests.clusterIds,
            requests.sellerId?.emptyValueToNull(),
            requests.campaign?.emptyValueToNull()
        )
    }

}

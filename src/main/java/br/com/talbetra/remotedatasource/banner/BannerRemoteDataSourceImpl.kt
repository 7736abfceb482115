/*
 * Turns a BannerRequest into the service's separate banner query arguments, passes the Instagram
 * path through and returns the service's Single unchanged.
 */
package br.com.talbetra.remotedatasource.banner

import br.com.talbetra.model.request.banner.BannerRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit

/**
 * The field names change on the way to the service: quantity becomes size and clusterIds becomes
 * clusterId, while platform, cityCode and uf keep their names.
 */
class BannerRemoteDataSourceImpl(
    private val service: ServicesRetrofit
): BannerRemoteDataSource {
    /**
     * Nullable bannerId, sellerId and campaign become empty strings, so the service always gets
     * non-null values.
     */
    override fun fetchBanners(
        instagramPath: String,
        requests: BannerRequest
    ) = service.getBanners(
            instagramPath = instagramPath,
            platform = requests.platform,
            idBanner = requests.bannerId.orEmpty(),
            clusterId = requests.clusterIds,
            sellerId = requests.sellerId.orEmpty(),
            campaign = requests.campaign.orEmpty(),
            size = requests.quantity,
            cityCode = requests.cityCode,
            uf = requests.uf
        )
}

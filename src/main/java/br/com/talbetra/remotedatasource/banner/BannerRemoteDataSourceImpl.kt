package br.com.talbetra.remotedatasource.banner

import br.com.talbetra.model.request.banner.BannerRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit

class BannerRemoteDataSourceImpl(
    private val service: ServicesRetrofit
): BannerRemoteDataSource {
    /**
     * Nullable bannerId, sellerId and campaign become empty strings, so the service always gets
     * non-null values. Several fields change names: bannerId feeds locationFilterByZipCode,
     * campaign feeds shopper, cityCode feeds zipcode.
     */
    override fun fetchBanners(
        instagramPath: String,
        requests: BannerRequest
    ) = service.getBanners(
            instagramPath = instagramPath,
            platform = requests.platform,
            locationFilterByZipCode = requests.bannerId.orEmpty(),
            clusterIds = requests.clusterIds,
            sellerId = requests.sellerId.orEmpty(),
            shopper = requests.campaign.orEmpty(),
            quantity = requests.quantity,
            zipcode = requests.cityCode,
            state = requests.uf
        )
}

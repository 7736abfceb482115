/*
 * Implements banner fetching by passing the path and request straight to the remote data source.
 * It adds no caching, mapping or error handling, so errors arrive through the returned Single.
 */
package br.com.talbetra.repository.banner

import br.com.talbetra.model.request.banner.BannerRequest
import br.com.talbetra.model.response.banner.BannerResponse
import br.com.talbetra.remotedatasource.banner.BannerRemoteDataSource
import io.reactivex.Single

class BannerRepositoryImpl(
    private val bannerDataSource: BannerRemoteDataSource
) : BannerRepository {

    override fun fetchBanners(
        instagramPath: String,
        bannerRequest: BannerRequest
    ): Single<List<BannerResponse>> {
        return bannerDataSource.fetchBanners(instagramPath, bannerRequest)
    }
}

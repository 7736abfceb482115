/*
 * Implements the banner repository by converting the BannerData query into a network request and
 * handing it to the remote data source.
 */
package br.com.talbetra.banner.repository

import br.com.talbetra.banner.BannerRemoteDataSource
import br.com.talbetra.banner.domain.model.BannerData
import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.banner.BannersResponse

internal class BannerRepositoryImpl(private val bannerDataSource: BannerRemoteDataSource) : BannerRepository {
    override fun fetchBanners(bannerData: BannerData): Single<List<BannersResponse>> {
        // Resolves to the BannerData.transformTo extension in BannerRepositoryKt, which builds the
        // BannersRequest.
        return bannerDataSource.fetchBanners(bannerData.transformTo())
    }
}

/*
 * Declares the contract for fetching banners for a BannerData query as an RxJava Single that emits
 * the raw response list.
 */
package br.com.talbetra.banner.repository

import br.com.talbetra.banner.domain.model.BannerData
import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.banner.BannersResponse

interface BannerRepository {
    fun fetchBanners(bannerData: BannerData): Single<List<BannersResponse>>
}

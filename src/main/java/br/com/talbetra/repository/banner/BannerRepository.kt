/*
 * Declares a banner fetch that returns, as one RxJava Single, the list of banners for a path and
 * request.
 */
package br.com.talbetra.repository.banner

import br.com.talbetra.model.request.banner.BannerRequest
import br.com.talbetra.model.response.banner.BannerResponse
import io.reactivex.Single

interface BannerRepository {
    fun fetchBanners(
        instagramPath: String,
        bannerRequest: BannerRequest
    ): Single<List<BannerResponse>>
}

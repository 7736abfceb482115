/*
 * Declares the banner fetch, which returns an RxJava Single that emits the list of banner
 * responses.
 */
package br.com.talbetra.remotedatasource.banner

import br.com.talbetra.model.request.banner.BannerRequest
import br.com.talbetra.model.response.banner.BannerResponse
import io.reactivex.Single

interface BannerRemoteDataSource {
    fun fetchBanners(instagramPath: String, bannerRequest: BannerRequest): Single<List<BannerResponse>>
}

/*
 * Declares the remote source that turns one banner request into a single asynchronous list of
 * banner responses.
 */
package br.com.talbetra.banner

import io.reactivex.Single

import talbetra.com.napps.network.api.model.request.BannersRequest
import talbetra.com.napps.network.api.model.response.banner.BannersResponse

interface BannerRemoteDataSource {
    fun fetchBanners(requests: BannersRequest): Single<List<BannersResponse>>
}

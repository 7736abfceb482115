/*
 * RxJava contract for fetching banners by platform and banner id. It also reads, updates and
 * clears cluster ids, and fetches the cluster as a SoftLoginResponse.
 */
package br.com.talbetra.domain.banner

import br.com.talbetra.model.domain.banner.BannerDomain
import br.com.talbetra.model.response.softLogin.SoftLoginResponse
import io.reactivex.Completable
import io.reactivex.Single

interface FetchBannersUseCase {

    fun execute(
        platform: String,
        bannerId: String
    ): Single<List<BannerDomain>>

    fun updateClusterId(clusterId: List<String>): Completable

    fun getCluster(): Single<SoftLoginResponse>

    fun getClusterId(): Single<List<String>>

    fun clearClusterIds(): Completable
}

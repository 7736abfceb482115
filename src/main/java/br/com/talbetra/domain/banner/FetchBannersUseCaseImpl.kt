/*
 * Loads banners for a platform and banner id through RxJava. Each request carries the stored
 * cluster ids, the current campaign, and the user's city code and UF. The cluster operations only
 * delegate to ClusterRepository. execute chains a cluster-id read into the banner fetch, then maps
 * the response into BannerDomain items with transformTo.
 */
package br.com.talbetra.domain.banner

import br.com.talbetra.core.orZero
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.model.domain.banner.BannerDomain
import br.com.talbetra.model.request.banner.BannerRequest
import br.com.talbetra.model.response.banner.transformTo
import br.com.talbetra.model.response.softLogin.SoftLoginResponse
import br.com.talbetra.repository.banner.BannerRepository
import br.com.talbetra.repository.cluster.ClusterRepository
import br.com.talbetra.user.UserRepository
import io.reactivex.Completable
import io.reactivex.Single

class FetchBannersUseCaseImpl(private val bannerRepository: BannerRepository,
                              private val userRepository: UserRepository,
                              private val clusterRepository: ClusterRepository) : FetchBannersUseCase {

    private val INSTAGRAM_FEED = "APP_INSTAGRAM_FEED"
    private val INSTAGRAM_PATH = "instagram"

    override fun updateClusterId(clusterId: List<String>) = clusterRepository.updateClusterId(clusterId)
    override fun getCluster() = clusterRepository.getCluster()
    override fun getClusterId() = clusterRepository.getClusterId()
    override fun clearClusterIds() = clusterRepository.clearClusterIds()

    override fun execute(platform: String, bannerId: String): Single<List<BannerDomain>> {
        // A banner id such as APP_INSTAGRAM_FEED_HOME selects the instagram path, because it
        // contains APP_INSTAGRAM_FEED; any other id passes an empty path to fetchBanners.
        val instagramPath = if (bannerId.contains(INSTAGRAM_FEED)) INSTAGRAM_PATH else ""

        // The request is built inside flatMap, so the campaign, city code and UF are read only
        // once the cluster ids arrive after subscription, not when execute is called. A failing
        // cluster read skips the banner fetch and makes the returned Single fail.
        return clusterRepository.getClusterId()
                .flatMap { clusterId ->
                    val bannerRequest = BannerRequest.Builder(platform)
                            .bannerId(bannerId)
                            .clusterId(clusterId)
                            .campaign(CurrentCampaign.instance.currentCampaign.orEmpty())
                            .cityCode(userRepository.currentCityCode.orZero())
                            .uf(userRepository.currentUF.orEmpty())
                            .build()

                    bannerRepository.fetchBanners(instagramPath, bannerRequest).map {
                        it.transformTo()
                    }
                }
    }
}

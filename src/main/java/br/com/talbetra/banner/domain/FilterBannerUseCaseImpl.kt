/*
 * Implements the banner filter by asking the repository for banners, mapping the emitted result
 * with transformTo, and converting the Single into an Observable that emits once.
 */
package br.com.talbetra.banner.domain

import br.com.talbetra.banner.domain.model.BannerData
import br.com.talbetra.banner.domain.model.BannerDomain
import br.com.talbetra.banner.repository.BannerRepository
import br.com.talbetra.banner.repository.transformTo

import io.reactivex.Observable

class FilterBannerUseCaseImpl(
    private val bannerRepository: BannerRepository
) : FilterBannerUseCase {

    override fun execute(input: BannerData): Observable<List<BannerDomain>> =
        bannerRepository.fetchBanners(input).map { it.transformTo() }.toObservable()
}

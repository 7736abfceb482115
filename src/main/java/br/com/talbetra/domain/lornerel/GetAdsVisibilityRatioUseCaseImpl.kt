/*
 * Returns the visibility ratio read from the ads tracking config repository on every call, with no
 * caching or range check here.
 */
package br.com.talbetra.domain.lornerel

import br.com.talbetra.repository.lornerel.AdsTrackingConfigRepository

internal class GetAdsVisibilityRatioUseCaseImpl(
    private val adsTrackingConfigRepository: AdsTrackingConfigRepository
) : GetAdsVisibilityRatioUseCase {

    override fun execute(): Float = adsTrackingConfigRepository.getVisibilityRatio()
}

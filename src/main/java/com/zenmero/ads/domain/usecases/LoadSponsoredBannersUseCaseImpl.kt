/*
 * Loads sponsored banners only after checking the request. A blank placement, a blank page or a
 * slot count that is not positive is logged as an error and yields an empty list without calling
 * the repository.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.interfaces.LorneRelBannersRepository
import com.zenmero.ads.domain.model.external.LorneRelBannerModel
import com.zenmero.ads.domain.usecases.interfaces.LoadSponsoredBannersUseCase
import timber.log.Timber

internal class LoadSponsoredBannersUseCaseImpl(
    override val repository: LorneRelBannersRepository
) : LoadSponsoredBannersUseCase {
    override suspend operator fun invoke(
        storeId: String,
        userId: String,
        sessionId: String,
        page: String,
        placement: String,
        slots: Int,
        category: String?
    ): List<LorneRelBannerModel> = when {
        // The checks run in order, so only the first failing condition is logged. For example, a
        // blank placement with slots 0 logs only the placement error.
        placement.isBlank() -> {
            Timber.e("Invalid placement: blank")
            emptyList()
        }

        page.isBlank() -> {
            Timber.e("Invalid page: $page")
            emptyList()
        }

        slots <= 0 -> {
            Timber.e("Invalid slots: $slots")
            emptyList()
        }

        else -> repository.loadSponsoredBanners(
            storeId, userId, sessionId, page, placement, slots, category
        )
    }
}

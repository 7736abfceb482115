/*
 * Records sponsored product events of a given EventType for a user and returns the Event the
 * repository creates. Carousel events come either from a LorneRelDetail model or from a
 * LorneRelCarouselProduct, and both carry a page type.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.internal.Event
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.domain.usecases.interfaces.SaveSponsoredProductEventUseCase

internal class SaveSponsoredProductEventUseCaseImpl(
    private val repository: LorneRelRepository
) : SaveSponsoredProductEventUseCase {

    override suspend fun saveCarouselEventWithModel(
        adsModel: LorneRelDetail,
        eventType: EventType,
        user: User,
        pageType: LorneRelPageType
    ): Event = repository.saveCarouselEventWithModel(adsModel, eventType, user, pageType)

    override suspend fun saveCarouselEventWithProduct(
        product: LorneRelCarouselProduct,
        eventType: EventType,
        user: User,
        pageType: LorneRelPageType
    ): Event = repository.saveCarouselEventWithProduct(product, eventType, user, pageType)

    /**
     * This routes to the repository's saveSearchEvent and, unlike the carousel methods, passes no
     * page type.
     */
    override suspend fun saveSearchProductEvent(
        product: LorneRelDetail,
        eventType: EventType,
        user: User
    ): Event = repository.saveSearchEvent(product, eventType, user)
}

/*
 * Declares the sponsored-product event saves, with the same parameters as LorneRelRepository's
 * saveCarouselEventWithModel, saveCarouselEventWithProduct and saveSearchEvent.
 */
package com.zenmero.ads.domain.usecases.interfaces

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.internal.Event
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType

/**
 * Every save returns the resulting Event. The two carousel variants start
 * either from a LorneRelDetail or from a LorneRelCarouselProduct.
 */
interface SaveSponsoredProductEventUseCase {

    suspend fun saveCarouselEventWithModel(
        model: LorneRelDetail,
        carouselEventType: EventType,
        user: User,
        pageType: LorneRelPageType
    ): Event

    suspend fun saveCarouselEventWithProduct(
        product: LorneRelCarouselProduct,
        carouselEventType: EventType,
        user: User,
        pageType: LorneRelPageType
    ): Event

    /**
     * Named saveSearchProductEvent here but saveSearchEvent in the repository; unlike the carousel
     * saves, it takes no LorneRelPageType.
     */
    suspend fun saveSearchProductEvent(
        model: LorneRelDetail,
        carouselEventType: EventType,
        user: User
    ): Event

}

/*
 * Stores a batch of impressions through the repository after requiring that the batch has at least
 * one item.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.exceptions.EmptyEventsException
import com.zenmero.ads.domain.exceptions.TrackNotSavedException
import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository
import com.zenmero.ads.domain.model.external.LorneRelEventList
import com.zenmero.ads.domain.usecases.interfaces.StoreEventsUseCase

internal class StoreImpressionsUseCaseImpl(override val repository: LorneRelTrackingRepository) :
    StoreEventsUseCase {
    override suspend fun invoke(list: LorneRelEventList) {
        // An empty list throws without touching the repository; the individual items are not
        // inspected.
        if (list.items.isEmpty()) throw EmptyEventsException()
        // Whatever storeImpressions throws is swallowed and replaced by TrackNotSavedException.
        kotlin.runCatching { repository.storeImpressions(list) }.onFailure { throw TrackNotSavedException() }
    }

}

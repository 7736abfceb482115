/*
 * Stores a product click only when it carries an sku, passing the event to the repository
 * unchanged.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.exceptions.MustNotNullOrBlankEmptyException
import com.zenmero.ads.domain.exceptions.TrackNotSavedException
import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository
import com.zenmero.ads.domain.model.external.LorneRelClickEvent
import com.zenmero.ads.domain.usecases.interfaces.StoreClickEventUseCase

internal class StoreClickUseCaseImpl(override val repository: LorneRelTrackingRepository) : StoreClickEventUseCase {
    override suspend fun invoke(event: LorneRelClickEvent) {
        // A null, empty or whitespace-only sku throws here, before the repository is reached.
        if(event.sku.isNullOrBlank()) throw MustNotNullOrBlankEmptyException("sku")
            // Any exception from storeClick is replaced by TrackNotSavedException, so callers
            // never see the cause.
            kotlin.runCatching { repository.storeClick(event) }.onFailure { throw TrackNotSavedException() }
    }
}

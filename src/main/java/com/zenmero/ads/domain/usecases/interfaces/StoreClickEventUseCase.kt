/*
 * Declares the click-storing action over a LorneRelTrackingRepository; it returns Unit, while the
 * repository's storeClick returns a Boolean.
 */
package com.zenmero.ads.domain.usecases.interfaces

import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository
import com.zenmero.ads.domain.model.external.LorneRelClickEvent

interface StoreClickEventUseCase {
    val repository: LorneRelTrackingRepository

    suspend operator fun invoke(clickEvent: LorneRelClickEvent)
}

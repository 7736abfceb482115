package com.zenmero.ads.domain.usecases.interfaces

import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository
import com.zenmero.ads.domain.model.external.LorneRelEventList

/**
 * This handles one LorneRelEventList per call and yields Unit, not the Boolean that the
 * repository returns.
 */
interface StoreEventsUseCase {
    val repository: LorneRelTrackingRepository

    suspend operator fun invoke(eventList: LorneRelEventList)
}

/*
 * Sends queued data in a fixed order, fill rate first and then impression, view and click events,
 * and reports the outcome as a Boolean.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.domain.usecases.interfaces.SendEventsUseCase

internal class SendEventsUseCaseImpl(
    private val repository: LorneRelRepository
) : SendEventsUseCase {

    override suspend fun invoke(): Boolean {
        return try {
            repository.sendFillRate()
            repository.sendEventsByType(EventType.IMPRESSION)
            repository.sendEventsByType(EventType.VIEW)
            repository.sendEventsByType(EventType.CLICK)

            true
        } catch (e: Exception) {
            false
        }
    }
}

package com.zenmero.ads.domain.usecases.interfaces

/**
 * This takes no arguments and yields a Boolean.
 */
interface SendEventsUseCase {
    suspend operator fun invoke(): Boolean
}

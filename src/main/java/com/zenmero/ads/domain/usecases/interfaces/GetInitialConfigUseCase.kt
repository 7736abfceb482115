package com.zenmero.ads.domain.usecases.interfaces

import com.zenmero.ads.data.local.model.InitialConfig

/**
 * This takes no input, and it returns the InitialConfig.
 */
interface GetInitialConfigUseCase {
    suspend operator fun invoke(): InitialConfig
}

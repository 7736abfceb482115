/*
 * Exposes the repository's stored initial configuration as one suspend call and returns whatever
 * InitialConfig the repository produces.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.data.local.model.InitialConfig
import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.usecases.interfaces.GetInitialConfigUseCase

internal class GetInitialConfigUseCaseImpl(
    private val repository: LorneRelRepository
) : GetInitialConfigUseCase {

    override suspend fun invoke(): InitialConfig = repository.getInitialConfig()
}

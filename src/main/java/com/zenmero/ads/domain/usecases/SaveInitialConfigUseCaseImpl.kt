/*
 * Saves the initial configuration through the repository. It passes the required referrer and the
 * nullable replica and userId unchanged and returns the repository's result.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.usecases.interfaces.SaveInitialConfigUseCase

internal class SaveInitialConfigUseCaseImpl(
    private val repository: LorneRelRepository
) : SaveInitialConfigUseCase {

    override suspend fun invoke(referrer: String, replica: String?, userId: String?) =
        repository.saveInitialConfig(referrer, replica, userId)
}

/*
 * Logs a user in by handing the username and password straight to the repository, returning
 * nothing and checking neither input here.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.usecases.interfaces.LoginUseCase

internal class LoginUseCaseImpl(
    private val repository: LorneRelRepository
) : LoginUseCase {

    override suspend fun invoke(username: String, password: String) {
        repository.login(username, password)
    }

}

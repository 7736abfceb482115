/*
 * Declares the save of the initial tokens; only token is required.
 */
package com.zenmero.ads.domain.usecases.interfaces

interface SaveInitialConfigUseCase {
    suspend operator fun invoke(token: String, userToken: String?, v1Token: String?)
}

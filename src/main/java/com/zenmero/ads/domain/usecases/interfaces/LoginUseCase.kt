/*
 * Declares the e-mail and password login action, which returns Unit.
 */
package com.zenmero.ads.domain.usecases.interfaces

interface LoginUseCase {
    suspend operator fun invoke(email: String, password: String)
}

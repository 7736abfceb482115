/*
 * Login contract: user, password and OTP code go in, and a Single emitting a string map comes out.
 */
package br.com.talbetra.login.auth.domain

import io.reactivex.Single

interface MakeLoginUseCase {
    fun execute(
        user: String,
        password: String,
        otpCode: String
    ): Single<Map<String, String>>
}

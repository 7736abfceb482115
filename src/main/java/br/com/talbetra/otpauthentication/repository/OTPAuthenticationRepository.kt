/*
 * Declares the contract for requesting a new OTP code, delivered as one asynchronous RxJava Single
 * of domain data.
 */
package br.com.talbetra.otpauthentication.repository

import br.com.talbetra.model.domain.otpauthentication.GenerateOTPCodeDataDomain
import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import io.reactivex.Single

interface OTPAuthenticationRepository {
    fun generateOTPCode(request: GenerateOTPCodeRequest): Single<GenerateOTPCodeDataDomain>
}

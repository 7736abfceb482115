/*
 * Declares the contract for requesting an OTP code remotely, delivered as a single reactive domain
 * result.
 */
package br.com.talbetra.otpauthentication.datasource

import br.com.talbetra.model.domain.otpauthentication.GenerateOTPCodeDataDomain
import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import io.reactivex.Single

interface OTPAuthenticationRemoteDataSource {

    /**
     * Emits exactly one domain result or one error.
     */
    fun generateOTPCode(request: GenerateOTPCodeRequest): Single<GenerateOTPCodeDataDomain>
}

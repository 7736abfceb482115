/*
 * Implements the OTP repository by passing each code-generation request unchanged to the remote
 * data source, with no caching or mapping.
 */
package br.com.talbetra.otpauthentication.repository

import br.com.talbetra.model.domain.otpauthentication.GenerateOTPCodeDataDomain
import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import br.com.talbetra.otpauthentication.datasource.OTPAuthenticationRemoteDataSource
import io.reactivex.Single

class OTPAuthenticationRepositoryImpl(
    private val otpAuthenticationRemoteDataSource: OTPAuthenticationRemoteDataSource
) : OTPAuthenticationRepository {

    /**
     * The caller gets the data source's own Single, so its errors and scheduling pass through as
     * they are.
     */
    override fun generateOTPCode(request: GenerateOTPCodeRequest): Single<GenerateOTPCodeDataDomain> =
        otpAuthenticationRemoteDataSource.generateOTPCode(request)
}

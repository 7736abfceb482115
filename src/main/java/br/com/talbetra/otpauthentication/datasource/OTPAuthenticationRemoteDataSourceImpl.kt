/*
 * Forwards the request to the Retrofit service and converts the service response into the domain
 * model within the same reactive chain.
 */
package br.com.talbetra.otpauthentication.datasource

import br.com.talbetra.model.domain.otpauthentication.GenerateOTPCodeDataDomain
import br.com.talbetra.model.domain.otpauthentication.transformToGenerateOTPCodeDataDomain
import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

/**
 * The service is passed in from outside, so the dependency module can wire it in.
 */
class OTPAuthenticationRemoteDataSourceImpl(private val service: ServicesRetrofit) :
    OTPAuthenticationRemoteDataSource {

    /**
     * The map step runs only when the service call succeeds, and a service error reaches the
     * subscriber unchanged.
     */
    override fun generateOTPCode(request: GenerateOTPCodeRequest): Single<GenerateOTPCodeDataDomain> =
        service.generateOTPCode(request).map {
            it.transformToGenerateOTPCodeDataDomain()
        }
}

/*
 * Sends the full-form request by delegating straight to the Retrofit service. Unlike the
 * landing-page repository, it applies no scheduler transform or response mapping itself.
 */
package br.com.talbetra.ncard.repository

import io.reactivex.Single

import talbetra.com.napps.network.api.model.request.ncard.NcardSendFullFormRequest
import talbetra.com.napps.network.api.model.response.NcardFullFormResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class NcardFullFormRepositoryImpl(
    private val service: ServicesRetrofit
) : NcardFullFormRepository {

    override fun sendFullForm(
        request: NcardSendFullFormRequest
    ): Single<NcardFullFormResponse> =
        service.sendNcardFullForm(request)
}

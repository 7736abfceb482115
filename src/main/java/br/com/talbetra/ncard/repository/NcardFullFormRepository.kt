/*
 * Declares how a fully assembled card form request is sent, with the server response returned as a
 * single asynchronous result.
 */
package br.com.talbetra.ncard.repository

import io.reactivex.Single

import talbetra.com.napps.network.api.model.request.ncard.NcardSendFullFormRequest
import talbetra.com.napps.network.api.model.response.NcardFullFormResponse

interface NcardFullFormRepository {

    fun sendFullForm(request: NcardSendFullFormRequest): Single<NcardFullFormResponse>
}

/*
 * Implements UpdateDataApi by packing each call's arguments into a request object and delegating
 * to ServicesRetrofit. Each Single from the service is returned as is, with no mapping or error
 * handling here. Callers choose the scheduler and handle failures.
 */
package app.updatedata

import br.com.talbetra.core.extensions.getAreaCode
import io.reactivex.Single
import talbetra.com.napps.network.api.model.request.updateData.ConfirmationHashUpdateDataRequest
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataEmailResponse
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataHashResponse
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataPhoneResponse
import talbetra.com.napps.network.api.model.request.updateData.UpdateEmailDataRequest
import talbetra.com.napps.network.api.model.request.updateData.UpdatePhoneDataRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit

class UpdateDataRemote(private val api: ServicesRetrofit) : UpdateDataApi {
    override fun updatePhone(
        newPhone: String,
        type: String
    ): Single<UpdateDataPhoneResponse> {
        // The area code is taken from the full number via getAreaCode, and the full number is sent
        // as well.
        return api.updatePhone(
            UpdatePhoneDataRequest(
                type,
                newPhone.getAreaCode(),
                newPhone
            )
        )
    }

    override fun updateEmail(
        currentEmail: String,
        newEmail: String,
        marketing: Boolean
    ): Single<UpdateDataEmailResponse> {
        // Arguments go to the request in the same order they arrive: current email, new email,
        // then the marketing flag.
        return api.updateEmail(
            UpdateEmailDataRequest(
                currentEmail,
                newEmail,
                marketing
            )
        )
    }

    override fun updateHash(
        confirmHash: String
    ): Single<UpdateDataHashResponse> {
        // The hash is passed as its own argument to confirmUpdateDataHash, beside a request object
        // that does not carry it.
        return api.confirmUpdateDataHash(
            confirmHash,
            ConfirmationHashUpdateDataRequest("")
        )
    }
}

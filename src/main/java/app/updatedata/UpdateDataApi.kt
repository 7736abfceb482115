/*
 * Contract for account data updates, each returned as an RxJava Single: a phone change, an email
 * change with a marketing choice, and a confirmation by hash.
 */
package app.updatedata

import io.reactivex.Single
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataEmailResponse
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataHashResponse
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataPhoneResponse

interface UpdateDataApi {
    fun updatePhone(newPhone: String, type: String): Single<UpdateDataPhoneResponse>
    fun updateEmail(
        currentEmail: String,
        newEmail: String,
        marketing: Boolean
    ): Single<UpdateDataEmailResponse>
    fun updateHash(confirmHash: String): Single<UpdateDataHashResponse>
}

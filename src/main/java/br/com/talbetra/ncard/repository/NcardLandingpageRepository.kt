/*
 * Declares the landing-page data sources: user data, the form's data and the pre-approval status,
 * each delivered as a single asynchronous result.
 */
package br.com.talbetra.ncard.repository

import br.com.talbetra.ncard.model.NcardPreApproved
import br.com.talbetra.ncard.model.NcardUserData
import br.com.talbetra.ncard.model.NcardUserFormData

import io.reactivex.Single

interface NcardLandingpageRepository {
    fun getNcardUserData(): Single<NcardUserData>
    fun getNcardUserFormData(): Single<NcardUserFormData>
    fun ncardUserStatus(): Single<NcardPreApproved>
}

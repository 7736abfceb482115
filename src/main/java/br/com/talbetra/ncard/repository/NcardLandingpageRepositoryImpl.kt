/*
 * Fetches landing-page data from the Retrofit service and converts each network response into its
 * domain model. All three methods share one pipeline: the service call, then the shared scheduler
 * transform, then the transformTo mapping.
 */
package br.com.talbetra.ncard.repository

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.ncard.model.NcardPreApproved
import br.com.talbetra.ncard.model.NcardUserData
import br.com.talbetra.ncard.model.NcardUserFormData
import br.com.talbetra.ncard.model.transformTo

import io.reactivex.Single

import talbetra.com.napps.network.api.model.response.NcardFormResponse
import talbetra.com.napps.network.api.model.response.ncard.NcardPreApprovedResponse
import talbetra.com.napps.network.api.model.response.ncard.NcardUserDataResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class NcardLandingpageRepositoryImpl(
    private val service: ServicesRetrofit,
    private val schedulerStrategies: SchedulerStrategies = SchedulerStrategies()
) : NcardLandingpageRepository {

    override fun getNcardUserData(): Single<NcardUserData> {
        return service.fetchNcardUserData()
            .compose {
                schedulerStrategies.applyScheduler(it)
            }
            .map(NcardUserDataResponse::transformTo)
    }

    override fun getNcardUserFormData(): Single<NcardUserFormData> {
        return service.ncardForm()
            .compose {
                schedulerStrategies.applyScheduler(it)
            }
            .map(NcardFormResponse::transformTo)
    }

    override fun ncardUserStatus(): Single<NcardPreApproved> {
        return service.fetchNcardPreApproved()
            .compose {
                schedulerStrategies.applyScheduler(it)
            }
            .map(NcardPreApprovedResponse::transformTo)
    }
}

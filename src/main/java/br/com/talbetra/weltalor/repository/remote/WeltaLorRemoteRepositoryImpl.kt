/*
 * Fetches version details from the Retrofit service, applies the shared scheduler strategy and
 * maps the response into the WeltaLorVersion domain model.
 */
package br.com.talbetra.weltalor.repository.remote

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.domain.model.transformTo
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

class WeltaLorRemoteRepositoryImpl(
    private val service: ServicesRetrofit,
    private val schedulerStrategies: SchedulerStrategies = SchedulerStrategies()
) : WeltaLorRemoteRepository {

    override fun getVersion(): Single<WeltaLorVersion> {
        return service.getVersionDetails()
            .compose { schedulerStrategies.applyScheduler(it) }
            .map { it.transformTo() }
    }
}

/*
 * Refreshes the user's cluster ids only while the cluster toggle is on. It fetches a soft-login
 * result, passes its email to the callback, then stores the cluster ids on the io scheduler. When
 * the toggle is off, it cancels the periodic job instead. A 401 from this chain clears the stored
 * ids, and every error is logged.
 */
package br.com.talbetra.cluster

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.banner.FetchBannersUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class ClusterManager(private val fetchBannersUseCase: FetchBannersUseCase,
                     private val toggleRepository: ToggleRepository,
                     private val updateUnmaskedEmail: (String) -> Unit,
                     private val schedulerStrategies: SchedulerStrategies) {

    private val disposables = CompositeDisposable()

    private fun clearCluster() {
        // Clearing runs on the schedulers chosen by SchedulerStrategies, and its subscription is
        // held in disposables.
        disposables.add(fetchBannersUseCase.clearClusterIds()
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe(ImpressionClusterAction.clusterManagerFlushAction,
                { timber.log.Timber.tag("CLUSTER_MANAGER").e(it.localizedMessage) }))
    }

    fun updateCluster() {
        if (!toggleRepository.cluster()) {
            // Cancelling by ClusterJob.TAG stops later runs, and nothing is fetched on this call.
            JobCreatorManager.cancelClusterJob(); return
        }
        val cluster = fetchBannersUseCase.getCluster()
        cluster.flatMapCompletable { softLogin ->
            updateUnmaskedEmail(softLogin.email.orEmpty())
            // A null cluster list, null entries and null ids are dropped, so an empty list is
            // stored when none remain.
            fetchBannersUseCase.updateClusterId(softLogin
                .clusters?.mapNotNull { it?.id }.orEmpty())
        }.subscribeOn(Schedulers.io())
            .subscribe(ClusterAction.clusterManagerAction,
                {
                    // Unauthorized: drop the stored cluster ids
                    if (it is HttpException && it.code() == 401) clearCluster()
                    timber.log.Timber.tag("CLUSTER_MANAGER").e(it.localizedMessage)
                })
    }
}

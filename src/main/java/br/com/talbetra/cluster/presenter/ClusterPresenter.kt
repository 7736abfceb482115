package br.com.talbetra.cluster.presenter

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.banner.FetchBannersUseCase
import br.com.talbetra.feature_logger.logger.LoggerWrap
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter created to handle [ClusterContract.View] tasks and listeners
 *
 * @property fetchBannersUseCase Interface to call respective function for use case execution
 */
class ClusterPresenter(
    private val view: ClusterContract.View,
    private val logger: LoggerWrap,
    private val fetchBannersUseCase: FetchBannersUseCase,
    private val schedulerStrategies: SchedulerStrategies
) : ClusterContract.Interactor {

    /**
     * Composite created to host [Disposable]s to dispose them when need it
     */
    private val compositeDisposable = CompositeDisposable()

    override fun fetchClusterIdList() {
        // The subscription is added to compositeDisposable so that unbind can cancel a fetch that
        // is still running.
        fetchBannersUseCase.getClusterId()
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe({
                view.clusterList(it)
            }, {
                // On failure the error is only logged, and the view gets no callback.
                logger.sendError(ClusterPresenter::class.java, "Cluster id list error", it)
            }).apply { compositeDisposable.add(this) }
    }

    override fun unbind() {
        // Disposing a CompositeDisposable is final. Any later fetchClusterIdList subscription is
        // disposed as soon as it is added, so it never reaches the view.
        compositeDisposable.dispose()
    }
}

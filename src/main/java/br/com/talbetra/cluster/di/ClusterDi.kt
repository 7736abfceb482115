/*
 * Registers Koin factories, so every lookup builds a new cluster presenter or ClusterManager; the
 * presenter is bound as ClusterContract.Interactor.
 */
package br.com.talbetra.cluster.di

import br.com.talbetra.cluster.ClusterManager
import br.com.talbetra.cluster.presenter.ClusterContract
import br.com.talbetra.cluster.presenter.ClusterPresenter
import br.com.talbetra.core.rx.SchedulerStrategies
import org.koin.dsl.module

val clusterModule = module {
    // The view must be supplied as an injection parameter; other dependencies come from the
    // container.
    factory { (adapter: ClusterContract.View) ->
        ClusterPresenter(
            adapter,
            get(),
            get(),
            SchedulerStrategies()
        ) as ClusterContract.Interactor
    }
    // The first injection parameter becomes the third constructor argument.
    factory { parameters ->
        ClusterManager(
            get(),
            get(),
            parameters.component1(),
            SchedulerStrategies()
        )
    }
}

/*
 * Builds a FilterListPresenter from a view supplied by the caller and six collaborators that Koin
 * resolves by type when the presenter is created.
 */
package core.di

import app.filter2.FilterListPresenter
import app.filter2.FilterListView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The view is taken from the ParametersHolder as its first parameter, so callers must pass it with
 * parametersOf.
 */
internal val BannerViewModelFactory: Scope.(ParametersHolder) -> FilterListPresenter =
    { (view: FilterListView) ->
        FilterListPresenter(
            view = view,
            filterListUseCase = get(),
            parseBucketViewModelUseCase = get(),
            selectedFiltersForGroupUseCase = get(),
            updateStateStateFilterUseCase = get(),
            sendFilterUseCase = get(),
            schedulerStrategies = get()
        )
    }

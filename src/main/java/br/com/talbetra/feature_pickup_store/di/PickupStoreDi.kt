/*
 * Wires the pickup-store feature into Koin. Data sources, the repository and the use cases are
 * registered as singletons. Each screen's presenter is a factory that takes its view as a runtime
 * parameter. Every get() is resolved by the matching constructor parameter's type when the
 * instance is built, so declaration order inside the module does not matter. Each requested type
 * must be registered here or in another module loaded alongside this one.
 */
package br.com.talbetra.feature_pickup_store.di

import br.com.talbetra.feature_pickup_store.NearestStoresContract
import br.com.talbetra.feature_pickup_store.NearestStoresPresenter
import br.com.talbetra.feature_pickup_store.OtherStoresContract
import br.com.talbetra.feature_pickup_store.OtherStoresPresenter
import br.com.talbetra.feature_pickup_store.presentation.PickupStoreContract
import br.com.talbetra.feature_pickup_store.presentation.PickupStorePresenterImpl
import br.com.talbetra.feature_pickup_store.presentation.map.PickupStoreMapContract
import br.com.talbetra.feature_pickup_store.presentation.map.PickupStoreMapPresenterImpl
import br.com.talbetra.feature_pickup_store.usecase.LoadNearStoresUseCase
import br.com.talbetra.feature_pickup_store.usecase.LoadNearStoresUseCaseImpl
import br.com.talbetra.feature_pickup_store.usecase.ValidateSelectedStoreUseCase
import br.com.talbetra.feature_pickup_store.usecase.ValidateSelectedStoreUseCaseImpl
import br.com.talbetra.feature_pickup_store.usecase.ValidateStoreReceiverUseCase
import br.com.talbetra.feature_pickup_store.usecase.ValidateStoreReceiverUseCaseImpl
import br.com.talbetra.feature_pickup_store.data.LocationStoreRepository
import br.com.talbetra.feature_pickup_store.data.LocationStoreRepositoryImpl
import br.com.talbetra.feature_pickup_store.data.memorydatasource.LocationMemoryDataSource
import br.com.talbetra.feature_pickup_store.data.memorydatasource.LocationMemoryDataSourceImpl
import br.com.talbetra.feature_pickup_store.data.retrofitdatasource.LocationStoreRemoteDataSource
import br.com.talbetra.feature_pickup_store.data.retrofitdatasource.LocationStoreRemoteDataSourceImpl
import br.com.talbetra.feature_pickup_store.presentation.ZenmeroLocationPresenter
import br.com.talbetra.feature_pickup_store.presentation.ZenmeroLocationPresenterImpl
import br.com.talbetra.feature_pickup_store.presentation.ZenmeroLocationView
import org.koin.dsl.module

val pickupStoreDi = module {

    // Built lazily on first request, then reused for the life of the Koin container.
    single<LocationStoreRemoteDataSource> { LocationStoreRemoteDataSourceImpl(get()) }

    // As a single, one instance is shared by every consumer that receives it, so any state it
    // holds is visible to all of them.
    single<LocationMemoryDataSource> { LocationMemoryDataSourceImpl() }

    single<LocationStoreRepository> { LocationStoreRepositoryImpl(get(), get()) }

    // Callers must pass the view, for example with parametersOf(view); resolving without it fails
    // when the presenter is created. A fresh presenter is built on every request.
    factory<ZenmeroLocationPresenter> { (view: ZenmeroLocationView) ->
        ZenmeroLocationPresenterImpl(view, get(), get(), get())
    }

    single<LoadNearStoresUseCase> {
        LoadNearStoresUseCaseImpl(get())
    }

    single<ValidateSelectedStoreUseCase> {
        ValidateSelectedStoreUseCaseImpl()
    }

    single<ValidateStoreReceiverUseCase> {
        ValidateStoreReceiverUseCaseImpl()
    }

    // Besides the view, this presenter receives four injected dependencies, each matched by
    // constructor parameter type.
    factory<NearestStoresContract.Presenter> { (view: NearestStoresContract.View) ->
        NearestStoresPresenter(view, get(), get(), get(), get())
    }

    factory<OtherStoresContract.Presenter> { (view: OtherStoresContract.View) ->
        OtherStoresPresenter(view, get(), get(), get())
    }

    factory<PickupStoreContract.Presenter> { (view: PickupStoreContract.View) ->
        PickupStorePresenterImpl(view, get(), get())
    }

    // Follows the other presenter factories: one new presenter per request, bound to the view
    // passed in.
    factory<PickupStoreMapContract.Presenter> { (view: PickupStoreMapContract.View) ->
        PickupStoreMapPresenterImpl(view, get(), get(), get())
    }

}

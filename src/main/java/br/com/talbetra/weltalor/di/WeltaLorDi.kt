/*
 * Registers the WeltaLor feature's object graph with Koin: use cases, local data sources,
 * repositories and the presenter. Use cases are singletons, while data sources, repositories and
 * the presenter are factories, so each injection builds a fresh instance. Each bare get() is
 * resolved by the type of its constructor parameter when the definition is first requested, so
 * declaration order inside the module does not matter. The presenter needs its view passed as a
 * parameter at injection time, and its other eight arguments are resolved by type.
 */
package br.com.talbetra.weltalor.di

import br.com.talbetra.weltalor.domain.usecase.CheckVersionCodeUseCase
import br.com.talbetra.weltalor.domain.usecase.CheckVersionCodeUseCaseImpl
import br.com.talbetra.weltalor.domain.usecase.CreateExpirationDateUseCase
import br.com.talbetra.weltalor.domain.usecase.CreateExpirationDateUseCaseImpl
import br.com.talbetra.weltalor.domain.usecase.GetRemoteVersionUseCase
import br.com.talbetra.weltalor.domain.usecase.GetRemoteVersionUseCaseImpl
import br.com.talbetra.weltalor.domain.usecase.IsExpirationDateExpiratedUseCase
import br.com.talbetra.weltalor.domain.usecase.IsExpirationDateExpiratedUseCaseImpl
import br.com.talbetra.weltalor.domain.usecase.IsShowRecommendationUseCase
import br.com.talbetra.weltalor.domain.usecase.IsShowRecommendationUseCaseImpl
import br.com.talbetra.weltalor.domain.usecase.SaveLocalVersionUseCase
import br.com.talbetra.weltalor.domain.usecase.SaveLocalVersionUseCaseImpl
import br.com.talbetra.weltalor.domain.usecase.SaveVersionCodeUseCase
import br.com.talbetra.weltalor.domain.usecase.SaveVersionCodeUseCaseImpl
import br.com.talbetra.weltalor.presentation.presenter.WeltaLorPresenter
import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import br.com.talbetra.weltalor.repository.WeltaLorRepository
import br.com.talbetra.weltalor.repository.WeltaLorRepositoryImpl
import br.com.talbetra.weltalor.repository.remote.WeltaLorRemoteRepository
import br.com.talbetra.weltalor.repository.remote.WeltaLorRemoteRepositoryImpl
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.weltalor.WeltaLorLocalDataSource
import weltalor.WeltaLorLocalDataSourceImpl
import talbetra.com.napps.localdatasource.weltalor.VersionCodeDataSource
import weltalor.VersionCodeDataSourceImpl
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.dsl.module

/**
 * Must be loaded together with modules that define AppDatabase and ServicesRetrofit, or Koin fails
 * when it resolves the local data sources or the remote repository.
 */
val weltaLorModule = module {

    // region UseCase
    single<SaveLocalVersionUseCase> { SaveLocalVersionUseCaseImpl(get()) }
    // A singleton that receives a factory-made dependency keeps the one instance it got at first
    // creation for as long as the Koin container lives.
    single<SaveVersionCodeUseCase> { SaveVersionCodeUseCaseImpl(get()) }
    single<GetRemoteVersionUseCase> { GetRemoteVersionUseCaseImpl(get()) }
    single<IsShowRecommendationUseCase> { IsShowRecommendationUseCaseImpl() }
    single<IsExpirationDateExpiratedUseCase> { IsExpirationDateExpiratedUseCaseImpl(get()) }
    single<CheckVersionCodeUseCase> { CheckVersionCodeUseCaseImpl() }
    single<CreateExpirationDateUseCase> { CreateExpirationDateUseCaseImpl(get()) }
    // endregion

    // region LocalDataSource
    factory<WeltaLorLocalDataSource> { WeltaLorLocalDataSourceImpl(get<AppDatabase>()) }
    // The explicit type argument makes Koin resolve AppDatabase directly instead of inferring the
    // type from the constructor parameter.
    factory<VersionCodeDataSource> { VersionCodeDataSourceImpl(get<AppDatabase>()) }
    // endregion

    // region Repository
    factory<WeltaLorRepository> { WeltaLorRepositoryImpl(get(), get(), get()) }
    factory<WeltaLorRemoteRepository> { WeltaLorRemoteRepositoryImpl(get<ServicesRetrofit>()) }
    // endregion

    // region Presenter
    factory<WeltaLorContract.Presenter> { (view: WeltaLorContract.View) ->
        WeltaLorPresenter(view, get(), get(), get(), get(), get(), get(), get(), get())
    }
    // endregion
}

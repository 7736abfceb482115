/*
 * Declares two Koin modules for the seller page: one for the in-memory data source, repository and
 * on-time delivery use case, and one for the seller header use case and presenter. The data source
 * and repository are singletons, so every consumer shares one instance, while use cases and the
 * presenter are built fresh on each request. The presenter needs the view passed in when it is
 * injected.
 */
package br.com.talbetra.sellerpage.di

import br.com.talbetra.analytics.domain.IsCanSendDataAnalytics
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.sellerpage.data.SellerMemoryDataSource
import br.com.talbetra.sellerpage.data.SellerMemoryDataSourceImp
import br.com.talbetra.sellerpage.data.SellerPageRepository
import br.com.talbetra.sellerpage.data.SellerPageRepositoryImpl
import br.com.talbetra.sellerpage.domain.SellerHeaderSimpleUseCase
import br.com.talbetra.sellerpage.domain.SellerHeaderSimpleUseCaseImpl
import br.com.talbetra.sellerpage.presentation.SellerHeaderView
import br.com.talbetra.sellerpage.presentation.presenter.SellerHeaderSimplePresenter
import br.com.talbetra.sellerpage.usecase.OnTimeDeliveryUseCase
import br.com.talbetra.sellerpage.usecase.OnTimeDeliveryUseCaseImpl
import org.koin.dsl.module

val sellePageModule = module {

    // Single, so the repository and anything else asking for it get the same instance.
    single<SellerMemoryDataSource> { SellerMemoryDataSourceImp() }

    // Each get() is resolved by the type of the matching constructor parameter.
    single<SellerPageRepository> { SellerPageRepositoryImpl(
        get(),
        get()
    ) }

    // Factory, so each injection gets a new instance.
    factory<OnTimeDeliveryUseCase> { OnTimeDeliveryUseCaseImpl() }

}

val sellerHeaderModule = module {

    factory<SellerHeaderSimpleUseCase> {
        SellerHeaderSimpleUseCaseImpl(
            get<SellerPageRepository>()
        )
    }

    // The caller must supply the view, for example with parametersOf(view); otherwise resolution
    // fails.
    factory<SellerHeaderSimplePresenter> { (view: SellerHeaderView) ->
        // Dependencies are resolved in this order before the presenter is built
        val sellerHeaderSimpleUseCase = get<SellerHeaderSimpleUseCase>()
        // Not declared in these modules, so another loaded module must provide it or resolution
        // fails.
        val isCanSendDataAnalytics = get<IsCanSendDataAnalytics>()
        val schedulerStrategies = get<SchedulerStrategies>()
        SellerHeaderSimplePresenter(
            view,
            sellerHeaderSimpleUseCase,
            get<OnTimeDeliveryUseCase>(),
            isCanSendDataAnalytics,
            schedulerStrategies
        )
    }

}

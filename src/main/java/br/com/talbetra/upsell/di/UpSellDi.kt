/*
 * Registers the up-sell carousel's dependencies in a Koin module: one shared mapper, a fresh
 * repository, use case and attribute factory for each request, and three presenters that each need
 * their view passed in when injected.
 */
package br.com.talbetra.upsell.di

import br.com.talbetra.upsell.carousel.presenter.UpSellCarouselProductPresenter
import br.com.talbetra.upsell.carousel.presenter.UpSellPresenter
import br.com.talbetra.upsell.carousel.presenter.UpSellProductSkuChildPresenter
import br.com.talbetra.upsell.carousel.usecase.FetchUpSellUseCase
import br.com.talbetra.upsell.carousel.usecase.FetchUpSellUseCaseImpl
import br.com.talbetra.upsell.carousel.view.UpSellCarouselProductContract
import br.com.talbetra.upsell.carousel.view.UpSellContract
import br.com.talbetra.upsell.carousel.view.UpSellProductSkuChildContract
import br.com.talbetra.upsell.mapper.AttributeFactory
import br.com.talbetra.upsell.mapper.AttributeFactoryImpl
import br.com.talbetra.upsell.mapper.UpSellMapper
import br.com.talbetra.upsell.mapper.UpSellMapperImpl
import br.com.talbetra.upsell.repository.UpSellRepository
import br.com.talbetra.upsell.repository.UpSellRepositoryImpl
import org.koin.dsl.module

val upSellDi = module {
    // Koin keeps one mapper for the app's lifetime, and each get() resolves a constructor argument
    // by type from the loaded graph.
    single<UpSellMapper> {
        UpSellMapperImpl(get(), get())
    }
    factory<UpSellRepository> {
        UpSellRepositoryImpl(get(), get())
    }
    factory<FetchUpSellUseCase> {
        FetchUpSellUseCaseImpl(get(), get())
    }
    factory<AttributeFactory> {
        AttributeFactoryImpl()
    }
    // Because the lambda destructures its parameters, callers must pass the view with parametersOf
    // when injecting, or resolution fails.
    factory<UpSellProductSkuChildContract.Presenter> { (view: UpSellProductSkuChildContract.View) ->
        UpSellProductSkuChildPresenter(view)
    }
    factory<UpSellCarouselProductContract.Presenter> { (view: UpSellCarouselProductContract.View) ->
        UpSellCarouselProductPresenter(view)
    }
    // useCase resolves through the factory above, so each presenter gets its own
    // FetchUpSellUseCaseImpl.
    factory<UpSellContract.Presenter> { (view: UpSellContract.View) ->
        UpSellPresenter(
            view = view,
            useCase = get(),
            schedulerStrategies = get()
        )
    }
}

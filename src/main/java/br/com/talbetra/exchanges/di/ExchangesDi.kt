/*
 * Registers the exchanges feature's Koin bindings, pairing each interface with one implementation.
 * Every definition is a factory, so each injection builds a fresh instance and nothing is shared
 * between consumers. The repository and list use case pull their dependencies from the container
 * with get(), while the five view use cases are built with no arguments. This module must be
 * loaded into Koin before any of these interfaces is requested.
 */
package br.com.talbetra.exchanges.di

import br.com.talbetra.exchanges.data.ExchangeListRepository
import br.com.talbetra.exchanges.data.ExchangeListRepositoryImpl
import br.com.talbetra.exchanges.domain.ExchangeListUseCase
import br.com.talbetra.exchanges.domain.ExchangeListUseCaseImpl
import br.com.talbetra.exchanges.view.usecase.ExchangeCardIconsImpl
import br.com.talbetra.exchanges.view.usecase.ExchangeCardIconsUseCase
import br.com.talbetra.exchanges.view.usecase.ExchangeIconUseCaseImpl
import br.com.talbetra.exchanges.view.usecase.ExchangeIconsUseCase
import br.com.talbetra.exchanges.view.usecase.ExchangeStatusUseCase
import br.com.talbetra.exchanges.view.usecase.ExchangeStatusUseCaseImpl
import br.com.talbetra.exchanges.view.usecase.RefundOptionStringImpl
import br.com.talbetra.exchanges.view.usecase.RefundOptionStringUseCase
import br.com.talbetra.exchanges.view.usecase.VerifyRefunOptionUseCase
import br.com.talbetra.exchanges.view.usecase.VerifyRefunOptionUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val exchangesModule: Module = module {

    // get() resolves ServicesRetrofit when the repository is created; resolution fails if no
    // definition for it is loaded.
    factory<ExchangeListRepository> {
        ExchangeListRepositoryImpl(
            services = get()
        )
    }

    // get() resolves whatever type this constructor parameter declares.
    factory<ExchangeListUseCase> {
        ExchangeListUseCaseImpl(
            get()
        )
    }

    factory<ExchangeStatusUseCase> {
        ExchangeStatusUseCaseImpl()
    }

    factory<ExchangeIconsUseCase> {
        ExchangeIconUseCaseImpl()
    }

    factory<VerifyRefunOptionUseCase> {
        VerifyRefunOptionUseCaseImpl()
    }

    factory<ExchangeCardIconsUseCase> {
        ExchangeCardIconsImpl()
    }

    factory<RefundOptionStringUseCase> {
        RefundOptionStringImpl()
    }
}

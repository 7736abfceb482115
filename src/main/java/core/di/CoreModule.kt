/*
 * Gathers the filter-list definitions into one Koin module and binds each implementation they
 * build to the abstraction that callers request.
 */
package core.di

import app.filter2.FilterListPresenter
import filter2.FilterSelectionRepository
import filterlist.usecase.BucketsQueryBuilder
import filterlist.usecase.FilterBucketsUseCase
import filterlist.usecase.FilterResultsUseCase
import filterlist.usecase.KoinHelper
import filterlist.usecase.SearchBucketsUseCase
import filterlist.usecase.SendFilterUseCase
import org.koin.dsl.module

/**
 * Singles are built on first request and then shared, and their get() calls run only then, so the
 * order of these lines does not matter.
 */
val coreModule = module {
    single<FilterSelectionRepository>(definition = ApiRepositoryDefinition)

    single<KoinHelper>(definition = TokenStoreDefinition)

    single<BucketsQueryBuilder>(definition = CartStoreDefinition)

    single<SearchBucketsUseCase>(definition = AccountStoreDefinition)

    single<FilterResultsUseCase>(definition = ConfigStoreDefinition)

    single<SendFilterUseCase>(definition = HistoryStoreDefinition)

    single<FilterBucketsUseCase>(definition = EmptyStoreDefinition)

    // A factory rather than a single, so each request builds a fresh presenter for the view passed
    // in.
    factory<FilterListPresenter>(definition = BannerViewModelFactory)
}

/*
 * Koin module that binds the search, search history, tracking and analytics interfaces to their
 * implementations. Every binding except one is a single, so one instance is built on first request
 * and shared for the life of the container. SearchTermListener is a factory that takes a
 * SearchSuggestionsView as a parameter, so each request builds a new presenter tied to that view.
 * The three tracking bindings call androidContext(), so Koin must be started with an Android
 * context before any of them is resolved.
 */
package app.di12

import app.analytics2.SearchAnalyticsImpl
import app.search2.SearchTermListener
import app.search2.SearchPresenterImpl
import app.search2.SearchService
import app.search2.SearchServiceImpl
import app.search2.SearchSuggestionsView
import app.search3.AddRecentSearch
import app.search3.AddRecentSearchImpl
import app.search3.ClearSearchHistory
import app.search3.ClearSearchHistoryImpl
import app.search3.RecentSearches
import app.search3.RecentSearchesImpl
import app.search3.SaveSearchQuery
import app.search3.SaveSearchQueryImpl
import app.search3.SearchResultsFetcher
import app.search3.SearchResultsFetcherImpl
import app.analytics2.SearchAnalytics
import data.searchhistory.SearchSuggestionRepository
import data.searchhistory.SearchSuggestionRepositoryImpl
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import search.tracking.SearchTracking
import search.tracking.SuggestionsNordaLiaTracking
import subhome.tracking.SubHomeNordaLiaTracking
import subhome.tracking.SubHomeTracking
import tracking.NordaLiaTracking
import tracking.NordaLiaTrackingImpl

val appModule = module {

    // Each get() looks up the constructor parameter's type in the container when the instance is
    // first created, so a type with no definition fails at that moment rather than when the module
    // loads.
    single<SearchSuggestionRepository> {
        SearchSuggestionRepositoryImpl(get())
    }

    single<SaveSearchQuery> {
        SaveSearchQueryImpl(get())
    }

    single<RecentSearches> {
        RecentSearchesImpl(get())
    }

    single<ClearSearchHistory> {
        ClearSearchHistoryImpl(get())
    }

    single<AddRecentSearch> {
        AddRecentSearchImpl(get())
    }

    // Uses the same repositories as the NordaLiaTracking binding below, but the two bindings are
    // separate singletons with separate instances.
    single<SearchTracking> {
        SuggestionsNordaLiaTracking(
            context = androidContext(),
            nordaLiaRepository = get(),
            toggleRepository = get()
        )
    }

    single<SubHomeTracking> {
        SubHomeNordaLiaTracking(
            context = androidContext(),
            nordaLiaRepository = get(),
            toggleRepository = get()
        )
    }

    single<NordaLiaTracking> {
        NordaLiaTrackingImpl(
            androidContext(),
            nordaLiaRepository = get(),
            toggleRepository = get()
        )
    }

    single<SearchResultsFetcher> {
        SearchResultsFetcherImpl(get())
    }

    // Callers pass the view with parametersOf when resolving; the six other arguments still come
    // from the container on every request.
    factory<SearchTermListener> { (searchSuggestionsView: SearchSuggestionsView) ->
        SearchPresenterImpl(
            view = searchSuggestionsView,
            getSearchUseCase = get(),
            getPaymentPromoTypeUseCase = get(),
            saveLastSearchTermUseCase = get(),
            getSearchSuggestionsRecommendationsUseCase = get(),
            toggleRepository = get(),
            schedulerStrategies = get()
        )
    }

    single<SearchService> {
        // Resolves the ServicesRetrofit definition by its explicit type argument.
        SearchServiceImpl(get<ServicesRetrofit>())
    }

    single<SearchAnalytics> {
        SearchAnalyticsImpl(
            getBodyRequestUseCase = get(),
            sendSearchEventUseCase = get()
        )
    }
}

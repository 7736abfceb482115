/*
 * Declares a Koin module that wires the filter, sort, quick-filter, tags and search presenters
 * plus the filter formatters. Presenters are factories that take their view as a definition
 * parameter, so each request builds a new presenter for the view passed in through parametersOf.
 * The session and formatters are singles shared by everything that injects them. Each bare get()
 * argument is resolved by type from the loaded modules, so those types must be registered
 * somewhere or resolution fails at runtime.
 */
package app.di5

import app.filter.format.*
import filter.ExhibitionFilterFormatter
import filter.FilterPresenter
import filter.FilterPresenterImpl
import filter.FilterValueFormatter
import filter.FilterView
import filter.exhibition.FilterExhibitionFactory
import filter.exhibition.FilterExhibitionFactoryImpl
import filter.session.FilterSession
import filter.sort.SortOptionsProvider
import org.koin.core.module.Module
import org.koin.dsl.module
import app.quickfilter.QuickFilterPresenter
import app.quickfilter.QuickFilterPresenterImpl
import app.quickfilter.QuickFilterView
import app.filter.PopularFilterPresenter
import app.filter.tags.TagsListener
import app.filter.tags.TagsPresenter
import app.filter.tags.TagsView
import app.sort.DefaultSortOptionResolver
import app.search.SearchRepository
import app.search.SearchRepositoryImpl
import session.DefaultFilterSession
import sortfilter.SortFilterPresenter
import sortfilter.SortFilterPresenterImpl
import sortfilter.SortFilterView
import ui.ColorLookup
import ui.PrefsColorLookup

object BannerDiModule {
    val module: Module = module {
        factory<SearchRepository> { SearchRepositoryImpl(get(), get(), get(), get(), get()) }
        factory<ColorLookup> { PrefsColorLookup(get(), get())  }
        // Being a single, every consumer of FilterSession in one Koin container gets the same
        // DefaultFilterSession, so filter state outlives individual presenters.
        single<FilterSession> { DefaultFilterSession() }
        factory<FilterPresenter> { (view: FilterView) -> FilterPresenterImpl(view, get(), get()) }
        // The resolver and options provider are constructed inline rather than fetched by get(),
        // so overriding their bindings elsewhere has no effect here.
        factory<SortFilterPresenter> { (view: SortFilterView) -> SortFilterPresenterImpl(view, DefaultSortOptionResolver(), SortOptionsProvider(get())) }
        factory<QuickFilterPresenter> { (view: QuickFilterView) -> QuickFilterPresenterImpl(view, QuickFilterLimiterImpl(get())) }

        single<DiscountFormatter> { DiscountFormatterImpl() }
        single<PriceRangeFormatter> { PriceRangeFormatterImpl(get()) }
        single<ReviewCountFormatter> { ReviewCountFormatterImpl(get()) }

        single<FilterValueFormatter> { ExhibitionFilterFormatter(get(), get(), get()) }
        single<FilterExhibitionFactory> { FilterExhibitionFactoryImpl(get(), get(), ReviewRangeLabelProviderImpl(get()), get()) }

        // Fully qualified names are needed because app.filter.FilterPresenter is a different type
        // from the filter.FilterPresenter bound above, so both bindings coexist under separate
        // keys.
        factory<app.filter.FilterPresenter> { (view: app.filter.FilterView) -> PopularFilterPresenter(view, get(), FilterMatchCounterImpl()) }
        factory<TagsListener> { (view: TagsView) -> TagsPresenter(view) }
    }
}

/*
 * Koin module that binds the review data source, repositories, fetchers, presenter and carousel
 * builders to their interfaces. Every binding is a factory, so each lookup builds a fresh instance
 * and nothing here is shared between consumers. Each unnamed get() is resolved by the type the
 * constructor expects. ServicesRetrofit is not declared in this module, so another loaded module
 * must provide it.
 */
package app.di7

import br.com.talbetra.user.UserRepository
import kotlinx.coroutines.Dispatchers
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.dsl.module
import app.review.mapper.ReviewsContract
import app.review.mapper.ReviewsPresenter
import app.review.mapper.ReviewsStoreConfigView
import app.review.remote.ReviewsRemoteSource
import app.review.remote.ServicesRetrofitSource
import app.review.data.ReviewsRepository
import app.review.data.ReviewsRepositoryImpl
import app.reviews.CarouselCreator
import app.reviews.BelvaTiaCreatorImpl
import app.reviews.ReviewCreateCarouselByDomainUseCaseImpl
import app.reviews.ReviewCreateCarouselCommentListUseCaseImpl
import app.reviews.ReviewCreateCarouselUseCase
import app.reviews.ReviewDomainCarouselBinder
import app.reviews.ReviewsFetcher
import app.reviews.ReviewsFetcherImpl
import app.reviews.ReviewsPageFetcher
import app.reviews.ReviewsPageFetcherImpl
import user.UserRepositoryImpl

val aldaVo = module {

    // The remote source is the only binding that names its dependency type explicitly, because the
    // ServicesRetrofit it wraps comes from outside this module.
    factory<ReviewsRemoteSource> {
        ServicesRetrofitSource(
            get<ServicesRetrofit>()
        )
    }

    factory<ReviewsRepository> {
        ReviewsRepositoryImpl(
            get()
        )
    }

    factory<UserRepository> {
        UserRepositoryImpl(
            get(),
            get(),
            get()
        )
    }

    factory<ReviewsFetcher> {
        ReviewsFetcherImpl(
            get()
        )
    }

    factory<ReviewsPageFetcher> {
        ReviewsPageFetcherImpl(
            get()
        )
    }

    // The view is not injectable and must be passed as a parameter at lookup time, for example
    // with parametersOf(view). The dispatcher is passed in directly rather than resolved from the
    // container.
    factory<ReviewsContract.Presenter>
    { (mView: ReviewsStoreConfigView) ->
        ReviewsPresenter(
            mView,
            get(),
            get(),
            get(),
            get(),
            get(),
            Dispatchers.Default
        )
    }

    factory<CarouselCreator> {
        BelvaTiaCreatorImpl(
            get()
        )
    }

    factory<ReviewDomainCarouselBinder> {
        ReviewCreateCarouselByDomainUseCaseImpl(
            get()
        )
    }

    factory<ReviewCreateCarouselUseCase> {
        ReviewCreateCarouselCommentListUseCaseImpl(
            get()
        )
    }
}

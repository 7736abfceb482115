/*
 * Koin wiring for review details: the remote data source feeds the repository, both fetch use
 * cases take the repository, and the presenter gets a caller-supplied view plus three resolved
 * dependencies.
 */
package br.com.talbetra.reviews.di

import br.com.talbetra.reviews.views.detail.data.ReviewsRepository
import br.com.talbetra.reviews.views.detail.data.ReviewsRepositoryImpl
import br.com.talbetra.reviews.views.detail.data.remote.RemoteDataSource
import br.com.talbetra.reviews.views.detail.data.remote.RemoteDataSourceImpl
import br.com.talbetra.reviews.views.detail.domain.FetchProductReviewsUseCase
import br.com.talbetra.reviews.views.detail.domain.FetchProductReviewsUseCaseImpl
import br.com.talbetra.reviews.views.detail.domain.FetchSellerReviewsUseCase
import br.com.talbetra.reviews.views.detail.domain.FetchSellerReviewsUseCaseImpl
import br.com.talbetra.reviews.views.detail.presentation.ReviewView
import br.com.talbetra.reviews.views.detail.presentation.ReviewsPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

var reviewModules: Module = module {
    // Each factory builds a new instance per request; the cast registers it under its interface
    // type, so get() elsewhere resolves that type.
    factory { RemoteDataSourceImpl(get()) as RemoteDataSource }
    factory { ReviewsRepositoryImpl(get()) as ReviewsRepository }

    factory { FetchProductReviewsUseCaseImpl(get()) as FetchProductReviewsUseCase }
    factory { FetchSellerReviewsUseCaseImpl(get()) as FetchSellerReviewsUseCase }

    // Callers must supply the view via parametersOf when resolving the presenter.
    factory { (view: ReviewView) ->
        ReviewsPresenter(
            view,
            get(),
            get(),
            get()
        )
    }
}

/*
 * Builds the reviews carousel use case on top of the ReviewsCarouselRepository resolved from the
 * given Koin scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.reviews.ReviewsCarouselUseCase
import br.com.talbetra.domain.reviews.ReviewsCarouselUseCaseImpl
import br.com.talbetra.repository.review.ReviewsCarouselRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fails with the exception from scope.get if that repository has no binding.
 */
internal val ReviewsCarouselDefinition: (Scope, ParametersHolder) -> ReviewsCarouselUseCase = { scope: Scope, _: ParametersHolder ->
    ReviewsCarouselUseCaseImpl(scope.get<ReviewsCarouselRepository>())
}

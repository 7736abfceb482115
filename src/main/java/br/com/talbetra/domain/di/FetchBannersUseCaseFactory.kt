/*
 * Builds FetchBannersUseCaseImpl from three repositories, each resolved from the calling Koin
 * scope by its constructor parameter's type.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.banner.FetchBannersUseCase
import br.com.talbetra.domain.banner.FetchBannersUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.fetchBannersUseCase(): FetchBannersUseCase =
    FetchBannersUseCaseImpl(
        bannerRepository = get(),
        userRepository = get(),
        clusterRepository = get()
    )

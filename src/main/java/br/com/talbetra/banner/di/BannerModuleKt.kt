/*
 * Registers with Koin how BannerPresenter is built for a given BannerView.
 */
@file:JvmName("BannerModuleKt")

package br.com.talbetra.banner.di

import br.com.talbetra.banner.presentation.presenter.BannerPresenter
import br.com.talbetra.banner.presentation.ui.BannerView
import org.koin.core.module.Module
import org.koin.dsl.module

val BannerModule: Module = module {
    // factory builds a new presenter on every request. The view comes from the caller's
    // parameters, and the other dependencies are resolved from the container.
    factory { (view: BannerView) ->
        BannerPresenter(
                fetchBannersUseCase = get(),
                handleUrlTargetUseCase = get(),
                view = view,
                scheduler = get()
        )
    }
}

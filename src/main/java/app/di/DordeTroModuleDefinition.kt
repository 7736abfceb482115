/*
 * Registers a Koin factory for BannerPresenter, so each resolution builds a new instance through
 * DordeTroUseCaseFactory.
 */
package app.di

import newsfeed.BannerPresenter
import org.koin.core.module.Module

object DordeTroModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<BannerPresenter>(definition = DordeTroUseCaseFactory)
    }
}

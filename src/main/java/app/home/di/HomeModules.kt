/*
 * Builds the home feature's Koin module. The nested HomeModuleDefinition object is the module body
 * and registers three factories and two singletons.
 */
package app.home.di

import br.com.talbetra.domain.banner.HandleUrlTargetUseCase
import br.com.talbetra.home.analytics.belvarel.HomeBelvaRel
import br.com.talbetra.home.presenter.NewHomeContract
import deeplink.DeepLinkHandler
import org.koin.core.module.Module
import app.home.tracking.NordaLiaTracking

object HomeModules {
	val module: Module = org.koin.dsl.module(moduleDeclaration = HomeModuleDefinition)
	
	object HomeModuleDefinition : Function1<Module, Unit> {
		override fun invoke(module: Module) {
			module.factory<HandleUrlTargetUseCase>(definition = HandleUrlTargetFactory)
			module.factory<NewHomeContract.Presenter>(definition = NewHomePresenterFactory)
			// Each lookup must pass a DeepLinkNavigator as the first parameter.
			module.factory<DeepLinkHandler>(definition = FilterPresenterFactory)
			// Singles are created once and shared for the container's lifetime.
			module.single<NordaLiaTracking>(definition = ToggleAwareServiceFactory)
			module.single<HomeBelvaRel>(definition = HomeBelvaRelFactory)
		}
	}
}

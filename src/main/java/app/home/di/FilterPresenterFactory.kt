package app.home.di

import deeplink.DeepLinkNavigator
import deeplink.DeepLinkRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FilterPresenterFactory : Function2<Scope, ParametersHolder, DeepLinkRouter> {
	override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkRouter {
		// The navigator is passed as the first definition parameter
		val navigator: DeepLinkNavigator = params.component1()
		// Each resolution gets a new router bound to the navigator its caller passed in.
		return DeepLinkRouter(navigator)
	}
}

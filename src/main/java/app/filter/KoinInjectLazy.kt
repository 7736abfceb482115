package app.filter

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinInjectLazy(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<FilterPresenter> {

	// Resolves the presenter from the component's own scope, or from the root scope.
	@OptIn(KoinInternalApi::class)
	override fun invoke(): FilterPresenter = run {
		// A KoinScopeComponent resolves from its own scope; any other component uses Koin's root scope.
		val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
		// The parameters function is passed on as-is, without being called here.
		scope.get(FilterPresenter::class, qualifier, parameters)
	}
}

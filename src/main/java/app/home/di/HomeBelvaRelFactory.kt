/*
 * Koin definition that assembles HomeBelvaRelImpl from the GetBodyRequestUseCase and
 * SendHomeViewEventUseCase found in the scope. It takes no definition parameters, and resolution
 * fails if either use case is not registered.
 */
package app.home.di

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendHomeViewEventUseCase
import br.com.talbetra.home.analytics.belvarel.HomeBelvaRelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeBelvaRelFactory : Function2<Scope, ParametersHolder, HomeBelvaRelImpl> {
	override fun invoke(scope: Scope, params: ParametersHolder): HomeBelvaRelImpl {
		val getBodyRequestUseCase = scope.get<GetBodyRequestUseCase>()
		val sendHomeViewEventUseCase = scope.get<SendHomeViewEventUseCase>()
		return HomeBelvaRelImpl(getBodyRequestUseCase, sendHomeViewEventUseCase)
	}
}

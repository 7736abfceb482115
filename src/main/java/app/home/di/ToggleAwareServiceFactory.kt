/*
 * Koin definition that builds NordaLiaTrackingImpl from the Android context, the
 * NordaLiaRepository and the ToggleRepository in the scope. HomeModules registers it as a single,
 * so it runs at most once per container.
 */
package app.home.di

import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import nordalia.repository.NordaLiaRepository
import app.home.tracking.NordaLiaTrackingImpl

object ToggleAwareServiceFactory : Function2<Scope, ParametersHolder, NordaLiaTrackingImpl> {
	override fun invoke(scope: Scope, params: ParametersHolder): NordaLiaTrackingImpl {
		val context = scope.androidContext()
		val nordaLiaRepository = scope.get<NordaLiaRepository>()
		val toggleRepository = scope.get<ToggleRepository>()
		return NordaLiaTrackingImpl(context, nordaLiaRepository, toggleRepository)
	}
}

/*
 * Koin definition that builds a HandleUrlTargetUseCaseImpl from the app's deep link scheme string
 * and the ToggleRepository already registered in the scope. Its definition parameters are ignored.
 */
package app.home.di

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.banner.HandleUrlTargetUseCaseImpl
import com.shoestock.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HandleUrlTargetFactory : Function2<Scope, ParametersHolder, HandleUrlTargetUseCaseImpl> {
	override fun invoke(scope: Scope, params: ParametersHolder): HandleUrlTargetUseCaseImpl {
		// This requires the Koin application to have been started with an Android context set.
		val deepLinkScheme: String = scope.androidContext().getString(R.string.deep_link_scheme)
		val toggleRepository = scope.get<ToggleRepository>()
		return HandleUrlTargetUseCaseImpl(deepLinkScheme, toggleRepository)
	}
}

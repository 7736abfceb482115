/*
 * Builds a ToggleService from Koin-resolved dependencies. A ToggleUseCase and a DeviceGuard share
 * one analytics wrapper, and each takes a ToggleRepository from the scope.
 */
package app.toggle

import analytics.AnalyticsWrapper
import android.content.Context
import appcontext.AppContextHolder
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.toggle.ToggleRepository
import featuretoggle.DeviceGuard
import featuretoggle.ToggleService
import featuretoggle.ToggleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ToggleServiceFactory private constructor() : (Scope, ParametersHolder) -> ToggleService {
    override fun invoke(scope: Scope, params: ParametersHolder): ToggleService {
        val analytics = AnalyticsWrapper(BaseAnalytics)
        val toggleRepository: ToggleRepository = scope.get()
        val interactor = ToggleUseCase(
            analytics = analytics,
            toggleRepository = toggleRepository
        )
        // A Context must be registered in the calling scope, or this lookup fails.
        val context: Context = scope.get()
        val guard = DeviceGuard(
            context = AppContextHolder(context),
            analytics = analytics,
            toggleRepository = scope.get<ToggleRepository>()
        )
        return ToggleService(
            guard = guard,
            interactor = interactor
        )
    }

    companion object {
        val INSTANCE = ToggleServiceFactory()
    }
}

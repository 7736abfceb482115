/*
 * Builds an EvvoFenPresenter for Koin, taking the Context from the injection parameters and
 * resolving every other dependency from the scope by type.
 */
package quiz

import android.content.Context
import app.evvofen.EvvoFenPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QuizPresenterFactory : Function2 <Scope, ParametersHolder, EvvoFenPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): EvvoFenPresenter {
        // Destructuring takes the first parameter as the Context, so a request without one fails
        // here.
        val (context: Context) = params
        // Each scope.get() infers its type from the constructor parameter, so each of those types
        // needs a definition in a loaded module.
        return EvvoFenPresenter(
            context = context,
            trackingEventsUse = scope.get(),
            appsFlyerService = scope.get(),
            salesForceService = scope.get(),
            logger = scope.get(),
            saveAnalyticsParametersQuizUseCase = scope.get(),
            toggleRepository = scope.get()
        )
    }
}

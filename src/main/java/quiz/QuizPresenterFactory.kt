package quiz

import android.content.Context
import app.evvofen.EvvoFenPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QuizPresenterFactory : Function2 <Scope, ParametersHolder, EvvoFenPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): EvvoFenPresenter {
        // The caller must pass a Context as the first parameter. If it is absent or of another
        // type, this line fails.
        val (context: Context) = params
        return EvvoFenPresenter(
            context = context,
            screenViewTracker = scope.get(),
            appsFlyerEventSource = scope.get(),
            salesForceEventStream = scope.get(),
            loggerWrap = scope.get(),
            saveAnalyticsParametersQuizUseCase = scope.get(),
            toggleRepository = scope.get()
        )
    }
}

package app.telneto.di

import android.content.Context
import br.com.talbetra.core.rx.SchedulerStrategies
import app.updatedata.UpdateDataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import phoneupdate.PhoneUpdatePresenter
import phoneupdate.PhoneUpdateView

object TelneToFactory : Function2<Scope, ParametersHolder, PhoneUpdatePresenter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PhoneUpdatePresenter {
        // The view is the first factory parameter (index 0). Resolving throws if the caller passes
        // anything other than a PhoneUpdateView.
        val view: PhoneUpdateView = parameters.component1()
        // The remaining dependencies are resolved from the scope without qualifiers.
        return PhoneUpdatePresenter(
            view,
            scope.get(Context::class, null, null),
            scope.get(UpdateDataApi::class, null, null),
            scope.get(SchedulerStrategies::class, null, null)
        )
    }
}

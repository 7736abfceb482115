/*
 * Koin definition for ResetPasswordPresenter. The view comes from the call's parameters, while the
 * app-layer ResetPasswordApi, SchedulerStrategies and CategoryDataSource (a fresh
 * NewPasswordValidator from DefaultViewModelFactory) come from the scope.
 */
package torranix.di

import br.com.talbetra.core.rx.SchedulerStrategies
import app.forgotpassword.CategoryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passwordreset.ResetPasswordPresenter
import passwordreset.ResetPasswordPresenterImpl
import passwordreset.ResetPasswordView

class ForgotPasswordInteractorFactory :
    (Scope, ParametersHolder) -> ResetPasswordPresenter {

    companion object {

        val instance = ForgotPasswordInteractorFactory()
    }

    override fun invoke(factory: Scope, parameters: ParametersHolder): ResetPasswordPresenter {
        // Destructuring reads the first parameter as a ResetPasswordView, so resolving without
        // one, or with another type first, throws.
        val (view: ResetPasswordView) = parameters
        // The ResetPasswordApi resolves through CategoryRepositoryFactory in this module.
        return ResetPasswordPresenterImpl(
            view,
            factory.get<app.forgotpassword.ResetPasswordApi>(),
            factory.get<SchedulerStrategies>(),
            factory.get<CategoryDataSource>()
        )
    }
}

/*
 * Koin definition for ForgotPasswordPresenter. It combines the ForgotPasswordView from the call's
 * parameters with SchedulerStrategies, GetCodeForgotPasswordUseCase and a UserIdentifierValidator,
 * all resolved from the scope; StatelessFactory makes that validator a new CpfCnpjEmailValidator.
 */
package torranix.di

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.forgotpassword.GetCodeForgotPasswordUseCase
import app.forgotpassword.UserIdentifierValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passwordreset.ForgotPasswordPresenter
import passwordreset.ForgotPasswordPresenterImpl
import passwordreset.ForgotPasswordView

class ForgotPasswordPresenterFactory : (Scope, ParametersHolder) -> ForgotPasswordPresenter {

    companion object {

        val instance = ForgotPasswordPresenterFactory()
    }

    override fun invoke(factory: Scope, map: ParametersHolder): ForgotPasswordPresenter {
        // The view must be the first injection parameter, or this destructuring throws.
        val (view: ForgotPasswordView) = map
        return ForgotPasswordPresenterImpl(
            view,
            factory.get<SchedulerStrategies>(),
            factory.get<GetCodeForgotPasswordUseCase>(),
            factory.get<UserIdentifierValidator>()
        )
    }
}

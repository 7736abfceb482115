package torranix.di

import app.forgotpassword.NewPasswordValidator
import forgotpasswordcore.NewPasswordValidatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultViewModelFactory : (Scope, ParametersHolder) -> NewPasswordValidator {

    companion object {

        val instance = DefaultViewModelFactory()
    }

    /**
     * Ignores both scope and parameters; every resolution gets a fresh NewPasswordValidatorImpl.
     */
    override fun invoke(factory: Scope, viewModel: ParametersHolder): NewPasswordValidator {
        return NewPasswordValidatorImpl()
    }
}

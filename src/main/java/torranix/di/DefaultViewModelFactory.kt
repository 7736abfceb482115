package torranix.di

import app.forgotpassword.CategoryDataSource
import app.forgotpassword.NewPasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultViewModelFactory : (Scope, ParametersHolder) -> CategoryDataSource {

    companion object {

        val instance = DefaultViewModelFactory()
    }

    /**
     * Ignores both scope and parameters; every resolution gets a fresh NewPasswordValidator.
     */
    override fun invoke(factory: Scope, viewModel: ParametersHolder): CategoryDataSource {
        return NewPasswordValidator()
    }
}

/*
 * Koin definition that builds the app-layer ResetPasswordApi. It wraps the network-layer
 * forgotpassword.ResetPasswordApi, fetched from the same scope, in a ResetPasswordDataSource and
 * ignores the parameters.
 */
package torranix.di

import forgotpassword.ResetPasswordApi
import app.forgotpassword.ResetPasswordDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryRepositoryFactory : (Scope, ParametersHolder) -> app.forgotpassword.ResetPasswordApi {

    companion object {

        val instance = CategoryRepositoryFactory()
    }

    override fun invoke(factory: Scope, map: ParametersHolder): app.forgotpassword.ResetPasswordApi {
        return ResetPasswordDataSource(factory.get<ResetPasswordApi>())
    }
}

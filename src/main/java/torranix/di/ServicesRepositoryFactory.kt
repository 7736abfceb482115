/*
 * Koin definition for the network-layer forgotpassword.ResetPasswordApi: a ResetPasswordApiImpl
 * over the ServicesRetrofit found in the scope, with the parameters ignored. @JvmStatic also gives
 * Java callers a static getter for instance.
 */
package torranix.di

import forgotpassword.ResetPasswordApi
import forgotpassword.ResetPasswordApiImpl
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServicesRepositoryFactory : (Scope, ParametersHolder) -> ResetPasswordApi {

    companion object {

        @JvmStatic
        val instance = ServicesRepositoryFactory()
    }

    override fun invoke(factory: Scope, map: ParametersHolder): ResetPasswordApi {
        return ResetPasswordApiImpl(factory.get<ServicesRetrofit>())
    }
}

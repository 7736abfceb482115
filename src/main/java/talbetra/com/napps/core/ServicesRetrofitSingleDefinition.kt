/*
 * Koin definition function that creates ServicesRetrofit from the scope's Repository through
 * RetrofitServiceFactory.createService, using exactly the same steps as
 * ServicesRetrofitFactoryDefinition.
 */
package talbetra.com.napps.core

import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.repository.Repository
import app.network.RetrofitServiceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Used for the single (shared) ServicesRetrofit definition.
object ServicesRetrofitSingleDefinition : (Scope, ParametersHolder) -> ServicesRetrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServicesRetrofit {
        // A missing Repository makes scope.get throw before createService is ever called.
        val repository = scope.get<Repository>()
        return RetrofitServiceFactory.createService(repository)
    }

}

/*
 * Koin definition function that builds ServicesRetrofit by handing the scope's Repository to
 * RetrofitServiceFactory.createService. Its body is identical to
 * ServicesRetrofitSingleDefinition's.
 */
package talbetra.com.napps.core

import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.repository.Repository
import app.network.RetrofitServiceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Used for the factory definition: a new ServicesRetrofit on every request.
object ServicesRetrofitFactoryDefinition : (Scope, ParametersHolder) -> ServicesRetrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServicesRetrofit {
        // Repository is resolved first. When it comes from RepositoryDefinition, Context and
        // Prefs_ must also be registered.
        val repository = scope.get<Repository>()
        return RetrofitServiceFactory.createService(repository)
    }

}

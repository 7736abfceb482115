/*
 * Koin definition function that exposes the Services object held by the scope's RestClient.
 */
package talbetra.com.napps.core

import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.api.freedom.Services
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServicesDefinition : (Scope, ParametersHolder) -> Services {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Services {
        // getServices() may return null, and !! then makes resolution throw NullPointerException
        // instead of yielding a null Services.
        return scope.get<RestClient>().getServices()!!
    }

}

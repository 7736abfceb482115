/*
 * Koin definition function that supplies RestClient from RestClient_.getInstance_, passing the
 * scope's Context; ServicesDefinition later asks this RestClient for its Services.
 */
package talbetra.com.napps.core

import android.content.Context
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.api.RestClient_
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RestClientDefinition : (Scope, ParametersHolder) -> RestClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RestClient {
        return RestClient_.getInstance_(scope.get<Context>())
    }

}
